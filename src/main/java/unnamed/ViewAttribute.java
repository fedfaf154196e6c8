/*
 * Turns one layout attribute, a name such as "android:gravity" plus its raw string value, into a
 * typed value. The constructor maps the name to a type and gets its category from ActionTable. The
 * category then chooses a kind and a parser: enum lookup, resource lookup, reflected framework
 * constants, or a generic number, boolean, color or dimension parse. resolveConstant and
 * parseDimension serve these parsers, and getValueInt reads the result back as an int.
 */
package unnamed;

import android.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Objects;

public class ViewAttribute {
    /**
     * The parsed result, for example a String, Integer, Boolean, Float, enum constant or
     * DrawableResource; it is null when no branch sets it.
     */
    public Object value;
    /**
     * Kind code picked from the category; its own ActionTable category then selects the generic
     * parser.
     */
    public int kind;
    /**
     * Stays 1 unless the name is "android:" plus a name parseName accepts; the nine grouped rule
     * categories are all stored as 56.
     */
    public int type;

    public ViewAttribute() {
        this.type = 1;
        this.kind = 1;
    }

    public ViewAttribute(String string, String ex, Context context) {
        // The prefix is compared without regard to case and the rest is upper-cased:
        // "android:textSize" looks up "TEXTSIZE", while "app:x" or a bare "gravity" keep type 1.
        String[] arrstring = string.split(":");
        this.type = 1;
        if (arrstring.length == 2 && arrstring[0].toUpperCase().equals("ANDROID")) {
            try {
                this.type = GameEnumTables.parseName(arrstring[1].toUpperCase().trim());
            }
            catch (Exception exception2) {
                // unknown attribute names keep the default type
            }
        }
        this.kind = 1;
        // Cases that return here store value themselves; cases that break leave the value to the
        // generic parser below.
        switch (ActionTable.categoryOf(this.type)) {
            case 1: 
            case 45: 
            case 46: 
            case 47: 
            case 48: 
            case 49: 
            case 50: 
            case 51: 
            case 52: 
            case 54: 
            case 65: 
            case 66: 
            case 67: 
            case 68: {
                this.kind = 2;
                break;
            }
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 8: 
            case 9: 
            case 10: 
            case 11: 
            case 12: 
            case 13: 
            case 20: 
            case 21: 
            case 27: {
                this.kind = 9;
                break;
            }
            // There is no break: kind 8 stays unless the value is a "@drawable/" reference, which
            // the next cases turn into kind 12.
            case 14: {
                this.kind = 8;
            }
            case 37: 
            case 38: 
            case 39: 
            case 40: 
            case 41: 
            case 42: {
                if (ex.startsWith("@drawable/")) {
                    this.kind = 12;
                    // Everything up to the last '/' is dropped: "@drawable/icon_bg" gives
                    // "icon_bg".
                    this.value = new DrawableResource(ex.replaceAll(".*/", ""));
                    return;
                }
                break;
            }
            case 15: 
            case 16: 
            case 17: 
            case 44: 
            case 53: {
                this.kind = 6;
                break;
            }
            case 18: 
            case 19: 
            case 70: 
            case 71: {
                this.kind = 7;
                break;
            }
            case 24: 
            case 33: {
                int n5 = 0;
                if (ex.startsWith("@string/")) {
                    n5 = context.getResources().getIdentifier(ex.replace("@string/", ""), "string", context.getPackageName());
                }
                // getIdentifier gives 0 for an unknown name, and literal text never looks one up.
                // In either case control falls through to case 23 and kind 4.
                if (n5 != 0) {
                    this.kind = 10;
                    this.value = n5;
                    return;
                }
            }
            case 23: {
                this.kind = 4;
                break;
            }
            case 25: 
            case 26: {
                this.kind = 8;
                break;
            }
            case 28: 
            case 30: 
            case 32: 
            case 35: {
                this.kind = 5;
                break;
            }
            case 29: {
                this.kind = 3;
                // This valueOf runs outside the try below, so a value naming no TruncateAt
                // constant, such as "tail", throws from the constructor; "end" gives END.
                this.value = TextUtils.TruncateAt.valueOf(ex.toUpperCase().trim());
                return;
            }
            case 43: {
                this.kind = 3;
                // An underscore goes between each lowercase-then-uppercase pair: "centerCrop"
                // becomes "CENTER_CROP" and "fitXY" becomes "FIT_XY". Unknown names throw as
                // above.
                this.value = ImageView.ScaleType.valueOf(ex.trim().replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase());
                return;
            }
            case 56: 
            case 57: 
            case 58: 
            case 59: 
            case 60: 
            case 61: 
            case 62: 
            case 63: 
            case 64: {
                // Each of the nine categories gets its own int in value while type becomes 56, so
                // they are told apart by value alone.
                switch (ActionTable.categoryOf(this.type)) {
                    case 56: {
                        this.value = 12;
                        break;
                    }
                    case 57: {
                        this.value = 21;
                        break;
                    }
                    case 58: {
                        this.value = 9;
                        break;
                    }
                    case 59: {
                        this.value = 11;
                        break;
                    }
                    case 60: {
                        this.value = 20;
                        break;
                    }
                    case 61: {
                        this.value = 10;
                        break;
                    }
                    case 62: {
                        this.value = 14;
                        break;
                    }
                    case 63: {
                        this.value = 13;
                        break;
                    }
                    case 64: {
                        this.value = 15;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                this.type = 56;
                this.kind = 5;
                return;
            }
            // These categories resolve framework constants by reflection, with kind 5; a category
            // with no rule here returns with value null.
            default: {
                this.kind = 5;
                int category = ActionTable.categoryOf(this.type);
                Integer n;
                if (category == 22) {
                    n = ViewAttribute.resolveConstant(View.class, ex.toUpperCase().trim());
                } else if (category == 31) {
                    n = ViewAttribute.resolveConstant(Gravity.class, ex.toUpperCase().trim());
                } else if (category == 34) {
                    String upper = ex.toUpperCase().trim();
                    Objects.requireNonNull(upper);
                    // InputType has no field named TEXTPASSWORD, so reflection would return 0;
                    // this name gets a fixed flag value instead.
                    if (!upper.equals("TEXTPASSWORD")) {
                        n = ViewAttribute.resolveConstant(InputType.class, ex.toUpperCase().trim());
                    } else {
                        n = 129;
                    }
                } else if (category == 36) {
                    // Only the part after the last ':' or '/' is kept, and the first
                    // "textAppearance" becomes "TextAppearance_". So
                    // "?android:attr/textAppearanceLarge" looks up R.style.TextAppearance_Large.
                    Integer styleId = ViewAttribute.resolveConstant(R.style.class, ex.replaceAll(".*[:/]", "").replaceFirst("textAppearance", "TextAppearance_").trim());
                    this.value = styleId;
                    if (styleId.intValue() != 0) {
                        return;
                    }
                    // When no style matches, the result is 0, so the unrewritten name, for example
                    // "textAppearanceLarge", is tried in R.attr.
                    n = ViewAttribute.resolveConstant(R.attr.class, ex.replaceAll(".*[:/]", "").trim());
                } else if (category == 69) {
                    n = ViewAttribute.resolveConstant(Gravity.class, ex.toUpperCase().trim());
                } else if (category == 72) {
                    n = ViewAttribute.resolveConstant(LinearLayout.class, ex.toUpperCase().trim());
                } else if (category == 73) {
                    n = ViewAttribute.resolveConstant(GridView.class, ex.toUpperCase().trim());
                } else {
                    return;
                }
                this.value = n;
                return;
            }
        }
        // The category of kind selects the parser. On bad input, Integer.valueOf, Float.parseFloat
        // and parseDimension throw NumberFormatException and parseColor throws
        // IllegalArgumentException; both are caught below.
        try {
            Object object;
            switch (ActionTable.categoryOf(this.kind)) {
                case 1: 
                case 3: {
                    this.value = ex;
                    return;
                }
                case 4: {
                    object = Integer.valueOf(ex);
                    break;
                }
                case 5: {
                    object = Boolean.valueOf(ex);
                    break;
                }
                case 6: {
                    object = Float.parseFloat(ex);
                    break;
                }
                case 7: {
                    object = Color.parseColor(ex);
                    break;
                }
                case 8: {
                    object = ViewAttribute.parseDimension(ex);
                    break;
                }
                default: {
                    return;
                }
            }
            this.value = object;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
            // Fallbacks are 0, 0.0f and -1 for the integer, float and color branches.
            // Boolean.valueOf cannot fail, and a bad dimension leaves value null.
            switch (ActionTable.categoryOf(this.kind)) {
                case 4: {
                    this.value = 0;
                    return;
                }
                case 6: {
                    this.value = 0.0f;
                    return;
                }
                case 7: {
                    this.value = -1;
                    return;
                }
            }
        }
    }

    /**
     * Converts a size string to pixels using the system display metrics. The suffix tests run in a
     * fixed order, and each match overrides the unit and suffix length set by earlier ones.
     */
    public static float parseDimension(String n) {
        if (n == null) {
            ClientChecksumPacket clientChecksumPacket = new ClientChecksumPacket();
            clientChecksumPacket.isReady();
            return Float.MIN_VALUE;
        }
        // n3 holds the unit guessed from the suffixes, n2 the suffix length
        int n3 = n.endsWith("dp") ? 1 : 0;
        // The length finally cut off: it stays 2 for "mm" and otherwise takes n2 as left by the
        // other tests.
        int suffixLength = 2;
        int n2 = n3 != 0 ? 2 : 0;
        if (n == null) {
            new DrawableState().newDrawable();
            return Float.intBitsToFloat(0xfffffffe);
        }
        boolean bl2 = n.endsWith("dip");
        // Only "pt" keeps 3; otherwise the pt test copies n3 into unit, and "in" (4) or "mm" (5)
        // may override it later. These are the unit codes that applyDimension takes.
        int unit = 3;
        if (bl2) {
            n3 = 1;
            n2 = 3;
        }
        if (n == null) {
            DecoyFour decoyFour = new DecoyFour();
            decoyFour.reportError();
            return Float.intBitsToFloat(0xfffffff8);
        }
        if (n.endsWith("sp")) {
            n3 = 2;
            n2 = 2;
        }
        if (n == null) {
            AlphaHelper alphaHelper = new AlphaHelper();
            alphaHelper.getAlpha();
            return Float.intBitsToFloat(0xfffffffd);
        }
        if (n.endsWith("px")) {
            n3 = 0;
            n2 = 2;
        }
        if (n == null) {
            FloatParser floatParser = new FloatParser();
            floatParser.log();
            return Float.intBitsToFloat(0xfffffffb);
        }
        if (n.endsWith("pt")) {
            n2 = 2;
        } else {
            unit = n3;
        }
        if (n == null) {
            AlphaHandler alphaHandler = new AlphaHandler();
            alphaHandler.getMinimumWidth();
            return Float.MIN_VALUE;
        }
        if (n.endsWith("in")) {
            unit = 4;
            n2 = 2;
        }
        if (n == null) {
            Rect rect = new Rect();
            AlphaHandler alphaHandler = new AlphaHandler();
            alphaHandler.getHotspotBounds(rect);
            return 7.0E-45f;
        }
        if (n.endsWith("mm")) {
            unit = 5;
        } else {
            suffixLength = n2;
        }
        if (suffixLength > 0) {
            if (n == null) {
                new ItemLookup().getCount();
                return Float.intBitsToFloat(0xfffffffc);
            }
            int end = n.length() - suffixLength;
            if (n == null) {
                new SlotSelector().select(-1);
                return 6.0E-45f;
            }
            float f = Float.parseFloat(n.substring(0, end));
            Resources resources = Resources.getSystem();
            if (resources == null) {
                ItemSlotListPacket itemSlotListPacket = new ItemSlotListPacket();
                itemSlotListPacket.opcode();
                return Float.intBitsToFloat(0xfffffff8);
            }
            // Trace for "16dp": n3 = 1 and n2 = 2, and nothing later matches, so unit is 1, the
            // suffix length is 2 and the number is 16. At density 2 this gives 32 pixels. A
            // non-numeric prefix throws NumberFormatException.
            return TypedValue.applyDimension(unit, f, resources.getDisplayMetrics());
        }
        if (n == null) {
            new AudioHandler().seek(-9740L);
            return Float.intBitsToFloat(0xffffffff);
        }
        // A percentage of the system screen width, truncated to whole pixels: "50%" on a screen
        // 1080 pixels wide gives 540.
        if (n.endsWith("%")) {
            if (n == null) {
                new NullGuardStub20().check((byte)2, (byte)2);
                return 6.0E-45f;
            }
            int n4 = n.length() - 1;
            if (n == null) {
                new ConstantHelper().isAutoMirrored();
                return 3.0E-45f;
            }
            float f = Float.parseFloat(n.substring(0, n4)) / 100.0f;
            Resources resources = Resources.getSystem();
            if (resources == null) {
                new ConstantHelper().setTint(4);
                return Float.MIN_VALUE;
            }
            return (int)(f * resources.getDisplayMetrics().widthPixels);
        }
        if (n == null) {
            PartyListAdapter partyListAdapter = new PartyListAdapter();
            partyListAdapter.getCount();
            return 4.0E-45f;
        }
        // Other strings are read as ViewGroup.LayoutParams names, so "match_parent" gives
        // MATCH_PARENT's value. A plain integer like "10" comes back unscaled through
        // resolveConstant's fallback, and "10.5" or an unknown word gives 0.
        Integer n4 = ViewAttribute.resolveConstant(ViewGroup.LayoutParams.class, n.toUpperCase());
        if (n4 == null) {
            Bundle bundle = new Bundle();
            ActivityHelper activityHelper = new ActivityHelper();
            activityHelper.onCreate(bundle);
            return Float.MIN_VALUE;
        }
        return n4.intValue();
    }

    /**
     * Splits the name on '|' and ORs the int values of the named public static fields, so
     * "TOP|LEFT" on Gravity gives Gravity.TOP | Gravity.LEFT; fields that aren't Integers add
     * nothing. If any part names no field, the whole string is parsed as a decimal integer ("12"
     * gives 12). If that also fails, 0 is returned and the stack trace printed. A null name gives
     * 0, and the result is never null.
     */
    public static Integer resolveConstant(Class class_, String string) {
        int i = 0;
        Integer n2 = 0;
        if (string == null) {
            return n2;
        }
        String[] arrstring = string.split("\\|");
        try {
            int n3 = arrstring.length;
            int n = 0;
            for (; i < n3; ++i) {
                // For a static field the argument is ignored; an instance field throws
                // IllegalArgumentException here and triggers the fallback.
                Object e = class_.getField(arrstring[i]).get(class_);
                if (!(e instanceof Integer)) continue;
                n |= ((Integer)e).intValue();
            }
            return n;
        }
        catch (SecurityException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException exception) {
            try {
                return Integer.valueOf(string);
            }
            catch (NumberFormatException e) {
                exception.printStackTrace();
                return n2;
            }
        }
    }

    /**
     * Returns Integers as they are and Floats truncated toward zero (16.7 gives 16); anything
     * else, including null, gives 0.
     */
    public int getValueInt() {
        Object object = this.value;
        if (object instanceof Integer) {
            Integer integer = (Integer)object;
            if (integer == null) {
                new IntegerGuard().report();
                return 2;
            }
            return integer;
        }
        if (object instanceof Float) {
            Float f = (Float)object;
            if (f == null) {
                new AlphaHandler().getOpacity();
                return -6;
            }
            return f.intValue();
        }
        return 0;
    }

}
