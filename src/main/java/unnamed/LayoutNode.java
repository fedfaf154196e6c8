/*
 * Builds a tree of Android views from XML layout markup in two phases. The constructor walks an
 * XmlPullParser and resolves each element's tag to a View class. It turns the element's attributes
 * into FloatParser values and recurses into nested elements, so one LayoutNode holds one element
 * and its subtree. createView later instantiates the class reflectively, gives it layout params
 * that match the parent's type, applies each attribute by its ActionTable id and adds the
 * children's views. Id-valued attributes share the static idCache and nextId counter, so a given
 * id name maps to the same integer in every node.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LayoutNode {
    /**
     * Nested elements in document order; left null when the constructor fails on an unknown class.
     */
    public LayoutNode[] children;
    public FloatParser[] attributes;
    /**
     * View type resolved from the tag name; when it is null, createView yields no view for this
     * node.
     */
    public Class viewClass;

    /**
     * Creates this node's view and, recursively, its children's. Returns null when the class is
     * unresolved or cannot be built through a public (Context) constructor, and the parent then
     * skips the node.
     */
    public View createView(Context context, ViewGroup parent) {
        View view = null;
        if (viewClass == null) return null;
        try {
            // Only the single-argument Context constructor is tried, so a view class without one
            // produces no view.
            view = (View) viewClass.getConstructor(Context.class).newInstance(context);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (view == null) return null;

        ViewGroup.LayoutParams layoutParams = null;

        // Layout params must be the parent's nested LayoutParams type, so that rules, weights and
        // margins set below are read by that parent after addView.
        if (parent != null) {
            try {
                Class cl = parent.getClass();
                // Walks up from the parent's class to the first class that declares a nested
                // LayoutParams; a LinearLayout subclass without its own, for example, ends at
                // LinearLayout.LayoutParams.
                while (true) {
                    boolean found = false;
                    try {
                        Class.forName(cl.getName() + "$LayoutParams");
                        found = true;
                    } catch (ClassNotFoundException ignored) {
                    }
                    if (found) {
                        break;
                    } else {
                        cl = cl.getSuperclass();
                    }
                }
                Class cc = Class.forName(cl.getName() + "$LayoutParams");
                // Both dimensions are -2, ViewGroup.LayoutParams.WRAP_CONTENT, until width or
                // height attributes override them.
                layoutParams = (ViewGroup.LayoutParams) cc.getConstructor(int.class, int.class).newInstance(-2, -2);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without a parent, or if reflection failed, plain ViewGroup.LayoutParams are used; these
        // carry no margins, so margin attributes are then ignored.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-2, -2);
        }

        {
            // Padding is zeroed first because the padding cases below keep the current value on
            // every side they do not set.
            view.setPadding(0, 0, 0, 0);
            view.setLayoutParams(layoutParams);
        }

        // Each block below tests the view or params type on its own, so one attribute id can be
        // handled in more than one place.
        for (FloatParser a: attributes) {
            // compound drawable index, or offset that selects the padding/margin sides
            int offset = 0;

            // Id 1 sets the view id from the attribute's int value.
            switch (ActionTable.getAttributeId(a.type)) {
                case 1: {
                    view.setId(a.getInt());
                } break;
            }

            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                // Kind 2 values were replaced by integer ids in the constructor, so a.value here
                // is the id of the sibling that the rule refers to.
                if (a.kind == 2) {
                    int rule = -1;
                    switch (ActionTable.getAttributeId(a.type)){
                        case 45: rule = RelativeLayout.ABOVE; break;
                        case 46: rule = RelativeLayout.ALIGN_BASELINE; break;
                        case 47: rule = RelativeLayout.ALIGN_BOTTOM; break;
                        case 48: rule = RelativeLayout.ALIGN_END; break;
                        case 49: rule = RelativeLayout.ALIGN_LEFT; break;
                        case 50: rule = RelativeLayout.ALIGN_RIGHT; break;
                        case 51: rule = RelativeLayout.ALIGN_START; break;
                        case 52: rule = RelativeLayout.ALIGN_TOP; break;
                        case 54: rule = RelativeLayout.BELOW; break;
                        case 65: rule = RelativeLayout.END_OF; break;
                        case 66: rule = RelativeLayout.LEFT_OF; break;
                        case 67: rule = RelativeLayout.RIGHT_OF; break;
                        case 68: rule = RelativeLayout.START_OF; break;
                    }
                    if (rule != -1) ((RelativeLayout.LayoutParams) layoutParams).addRule(rule, (int) a.value);
                }
                //relative layoutParams!
                switch (ActionTable.getAttributeId(a.type)){
                    case 53:((RelativeLayout.LayoutParams) layoutParams).alignWithParent = (boolean) a.value; break;
                    // Id 55 adds a rule with no anchor view, and the attribute's int is itself the
                    // RelativeLayout rule constant.
                    case 55: ((RelativeLayout.LayoutParams) layoutParams).addRule(a.getInt()); break;
                }
            }

            if (layoutParams instanceof LinearLayout.LayoutParams) {
                switch (ActionTable.getAttributeId(a.type)){
                    case 70: ((LinearLayout.LayoutParams) layoutParams).weight = (float) a.value; break;
                    case 69: ((LinearLayout.LayoutParams) layoutParams).gravity = a.getInt(); break;

                }
            }

            if (view instanceof LinearLayout) {
                //linear layout
                switch (ActionTable.getAttributeId(a.type)){
                    case 72: ((LinearLayout) view).setOrientation(a.getInt()); break;
                    case 71: ((LinearLayout) view).setWeightSum((float) a.value); break;
                    case 31: ((LinearLayout) view).setGravity(a.getInt()); break;
                }
            }

            if (view instanceof RelativeLayout) {
                switch (ActionTable.getAttributeId(a.type)){
                    case 31: ((RelativeLayout) view).setGravity(a.getInt()); break;
                }
            }

            if (view instanceof TextView) {
                switch (ActionTable.getAttributeId(a.type)){
                    case 24: {
                        switch (ActionTable.getAttributeId(a.kind)){
                            // Kind id 9 is taken as a string resource id and kind id 3 as a
                            // literal string; other kinds leave the text unchanged.
                            case 9: ((TextView) view).setText(a.getInt()); break;
                            case 3: ((TextView) view).setText((String) a.value); break;
                        }

                    } break;
                    // Size is applied in raw pixels, so the parsed value must already be in px.
                    case 27: ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) a.value); break;
                    case 25:  ((TextView) view).setTextColor(a.getInt()); break;
                    case 31:  ((TextView) view).setGravity(a.getInt()); break;
                    // The fall-through counts the compound drawable slot: 39 gives 0 (left), 37
                    // gives 1 (top), 40 gives 2 (right) and 38 gives 3 (bottom), matching the
                    // order of getCompoundDrawables.
                    case 38: offset++;
                    case 40: offset++;
                    case 37: offset++;
                    case 39: {
                        // Existing drawables are read back first so that setting one side keeps
                        // the other three.
                        Drawable[] drawables = ((TextView) view).getCompoundDrawables();
                        drawables[offset] = ((DrawableResource)a.value).load(view.getContext());
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                    } break;

                    case 34: ((TextView) view).setInputType(a.getInt()); break;
                    case 29:  ((TextView) view).setEllipsize((TextUtils.TruncateAt)a.value); break;
                    case 35:  ((TextView) view).setLines(a.getInt()); break;
                    case 30:  ((TextView) view).setMaxLines(a.getInt()); break;
                    case 32:  ((TextView) view).setEms(a.getInt()); break;
                    case 36:  {
                        // The single-argument setTextAppearance exists only from API 23 (M); older
                        // versions need the Context overload.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            ((TextView) view).setTextAppearance(a.getInt());
                        } else {
                            ((TextView) view).setTextAppearance(((TextView) view).getContext(), a.getInt());
                        }
                    } break;

                    // A null typeface keeps the current family and applies only the style int.
                    case 28:  ((TextView) view).setTypeface(null, a.getInt()); break;

                    case 26: ((TextView) view).setHintTextColor(a.getInt()); break;
                    case 33: { //text view hint
                        switch (ActionTable.getAttributeId(a.kind)){
                            case 9: ((TextView) view).setHint(a.getInt()); break;
                            case 3: ((TextView) view).setHint((String) a.value); break;
                        }
                    } break;
                }
            }

            if (view instanceof ImageView) {
                switch (ActionTable.getAttributeId(a.type)){
                    case 43: ((ImageView) view).setScaleType((ImageView.ScaleType) a.value); break;
                    case 44: ((ImageView) view).setAdjustViewBounds((Boolean)a.value); break;
                    case 42: {
                        //set image
                        DrawableResource resource = (DrawableResource) a.value;
                        // A positive resId lets the framework load the image; otherwise the
                        // resource loads its own drawable.
                        if (resource.resId > 0) {
                            ((ImageView) view).setImageResource(resource.resId);
                        } else {
                            ((ImageView) view).setImageDrawable(resource.load(context));
                        }
                    } break;
                }
            }

            if (view instanceof GridView) {
                switch (ActionTable.getAttributeId(a.type)){
                    case 73: ((GridView) view).setNumColumns(a.getInt()); break;
                }
            }



            if (view instanceof CompoundButton) {
                switch (ActionTable.getAttributeId(a.type)){
                    case 41: ((CompoundButton) view).setButtonDrawable(((DrawableResource)a.value).load(context)); break;
                }
            }

            switch (ActionTable.getAttributeId(a.type)){
                // The tag value is stored as is, whatever type the parser produced.
                case 23: view.setTag(a.value); break;
                // The fall-through builds offset so that bit = offset + 1 is a side mask (left 1,
                // top 2, right 4, bottom 8): id 9 gives 1 (left), 11 gives 2 (top), 10 gives 4
                // (right), 12 gives 8 (bottom) and 13 gives 7+4+2+1 = 14, so bit 15 sets all four.
                case 13: offset += 7;
                case 12: offset += 4;
                case 10: offset += 2;
                case 11: offset++;
                case 9: {
                    int bit = offset + 1;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        if ((bit & 0x1) > 0) ((ViewGroup.MarginLayoutParams)layoutParams).leftMargin = a.getInt();
                        if ((bit & 0x2) > 0) ((ViewGroup.MarginLayoutParams)layoutParams).topMargin = a.getInt();
                        if ((bit & 0x4) > 0) ((ViewGroup.MarginLayoutParams)layoutParams).rightMargin = a.getInt();
                        if ((bit & 0x8) > 0) ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin = a.getInt();
                    }
                } break;

                // Padding uses the same mask scheme: 4 is left, 6 top, 5 right, 7 bottom and 8 all
                // four. Sides outside the mask keep the view's current padding.
                case 8: offset += 7;
                case 7: offset += 4;
                case 5: offset += 2;
                case 6: offset++;
                case 4: {
                    int bit = offset + 1;
                    int[] paddings = new int[4];
                    paddings[0] = (bit & 0x1) == 0 ? view.getPaddingLeft() : a.getInt();
                    paddings[1] = (bit & 0x2) == 0 ? view.getPaddingTop() : a.getInt();
                    paddings[2] = (bit & 0x4) == 0 ? view.getPaddingRight() : a.getInt();
                    paddings[3] = (bit & 0x8) == 0 ? view.getPaddingBottom() : a.getInt();
                    view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
                } break;

                case 14: {
                    // The value kind chooses the background: kind id 7 is applied as a colour int
                    // and kind id 11 as a DrawableResource.
                    switch (ActionTable.getAttributeId(a.kind)){
                        case 7:{
                            view.setBackgroundColor(a.getInt());
                        } break;
                        case 11: {
                            view.setBackground(((DrawableResource) a.value).load(context));
                        } break;
                    }

                } break;

                // Width and height overwrite the wrap-content defaults on whichever params class
                // was chosen above.
                case 2: layoutParams.width = a.getInt(); break;
                case 3: layoutParams.height = a.getInt(); break;
                case 20: view.setMinimumWidth(a.getInt()); break;
                case 21: view.setMinimumHeight(a.getInt()); break;

                case 18: view.setScaleX((float)a.value); break;
                case 19: view.setScaleY((float)a.value); break;
                case 15: view.setEnabled((boolean)a.value); break;
                case 16: view.setSelected((boolean)a.value); break;
                case 17: view.setClickable((boolean)a.value); break;
                case 22: view.setVisibility(a.getInt()); break;

            }
        }

        // Children are built with this view as their parent, so each gets this ViewGroup's
        // LayoutParams type; a child that fails to build is left out.
        if (view instanceof ViewGroup && children != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (LayoutNode node : children) {
                View childView = node.createView(context, viewGroup);
                if (childView != null) {
                    viewGroup.addView(childView);
                }
            }
        }

        return view;
    }

    /**
     * Fallback ids for names with no resource entry start at 13 and grow by one for each new name;
     * the counter is shared by all nodes and never reset.
     */
    public static int nextId = 13;

    /**
     * Maps an id name to its integer, so repeated references, such as a rule naming a sibling
     * declared elsewhere, resolve to the same value.
     */
    public static HashMap<String, Integer> idCache = new HashMap<String, Integer>();
    /**
     * Consumes events from the parser's current position up to this element's END_TAG or the
     * document end. currentDepth is the depth of the element this node stands for, and deeper
     * start tags become child nodes.
     */
    public LayoutNode(Context context, final XmlPullParser xpp, int currentDepth) throws XmlPullParserException {
        ArrayList<LayoutNode> children = new ArrayList<>();

        try {
            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                // An END_TAG reached here is this element's own, because each nested element's end
                // tag is consumed by its recursive call.
                if (xpp.getEventType() == XmlPullParser.END_TAG) {
                    break;
                }
                switch (xpp.getEventType()) {
                    // начало документа
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    // начало тэга
                    case XmlPullParser.START_TAG:
                        // Only the tag at this node's depth describes this node; a deeper
                        // START_TAG is a nested element handled by recursion.
                        if (xpp.getDepth() == currentDepth) {
                            try {
                                // Bare tag names are tried in android.widget, then android.webkit,
                                // then android.view, then as a fully qualified name.
                                viewClass = Class.forName("android.widget." + xpp.getName());
                            } catch (ClassNotFoundException e) {
                                try {
                                    viewClass = Class.forName("android.webkit." + xpp.getName());
                                } catch (ClassNotFoundException f) {
                                    try {
                                        viewClass = Class.forName("android.view." + xpp.getName());
                                    } catch (ClassNotFoundException g) {
                                        // A failure here throws out to the catch below, which
                                        // leaves viewClass null for this element.
                                        viewClass = Class.forName(xpp.getName());
                                    }
                                }
                            }

                            attributes = new FloatParser[xpp.getAttributeCount()];
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                attributes[i] = new FloatParser(xpp.getAttributeName(i), xpp.getAttributeValue(i), context);

                                // Kind 2 attributes hold id references, and their value becomes an
                                // Integer id. For example, "@+id/title" splits to "title", which
                                // is looked up in idCache, then in the app's resources, and
                                // otherwise takes nextId.
                                if (attributes[i].kind == 2) {
                                    // resolve the name after "id/" to a resource id, or hand out a new one
                                    String[] split = ((String)attributes[i].value).split("id/");
                                    Integer id = idCache.get(split[split.length - 1]);
                                    if (id == null) {
                                        // getIdentifier returns 0 when the name is not a declared
                                        // id in the app package, which triggers the counter
                                        // fallback.
                                        id = context.getResources().getIdentifier(split[split.length - 1], "id", AppContext.app.getPackageName());
                                        if (id == 0)
                                            id = nextId++;
                                        idCache.put(split[split.length - 1], id);
                                    }

                                    attributes[i].value = id;

                                    if (attributes[i].type == 2) {
                                        id.intValue();
                                    }
                                }

                            }
                        } else {
                            // The child consumes its whole subtree, including its END_TAG, so the
                            // next() below moves past it.
                            children.add(new LayoutNode(context, xpp, xpp.getDepth()));
                        }
                        break;
                }
                xpp.next();
            }

            // Children are copied into the array only on a clean parse; after a failure, children
            // stays null and createView adds none.
            this.children = new LayoutNode[children.size()];
            int i = 0;
            for (LayoutNode node: children) {
                this.children[i++] = node;
            }

        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            // A null viewClass makes createView return null, so the parent drops this element.
            viewClass = null;
            if (e instanceof ClassNotFoundException) {
                // Skip the rest of this element so the parser ends on its own END_TAG.
                try {
                    // getDepth on an END_TAG equals that of its START_TAG, so this stops at this
                    // element's closing tag, and the caller's next() moves on to the following
                    // sibling.
                    while (xpp.getEventType() != XmlPullParser.END_DOCUMENT
                            && !(xpp.getEventType() == XmlPullParser.END_TAG && xpp.getDepth() == currentDepth)) {
                        xpp.next();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }
}
