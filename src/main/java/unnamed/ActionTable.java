package unnamed;

import java.util.HashMap;

/**
 * The position of a state icon in the icon column, and the helpers for enums stored as plain
 * ints (value = ordinal + 1, 0 for none): their value lists, their ordinals for switches, and the
 * table of layout attribute names the layout inflater reads.
 */
public class ActionTable {
    public int index;

    public ActionTable(int index) {
        this.index = index;
    }

    /** A builder that holds the text and the separator, ready for what follows. */
    public static StringBuilder join(String text, String separator) {
        return new StringBuilder().append(text).append(separator);
    }

    /** The start of a chat message: the name and the words after it. */
    public static StringBuilder startMessage(String name, String words) {
        return new StringBuilder().append(name).append(words);
    }

    /** The values of an enum of count constants, in order: 1 to count. */
    public static int[] getValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The ordinal of an enum value, for switches. 0 stands for no value and throws
     * NullPointerException, as reading the ordinal of a null constant does.
     */
    public static int lookup(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    // The same ordinal, under the names each enum's callers use.

    public static int categoryOf(int value) {
        return lookup(value);
    }

    public static int getAttributeId(int value) {
        return lookup(value);
    }

    public static int indexOf(int value) {
        return lookup(value);
    }

    public static int kindFor(int value) {
        return lookup(value);
    }

    public static int kindOf(int value) {
        return lookup(value);
    }

    public static int typeOf(int value) {
        return lookup(value);
    }

    public static int toType(int value) {
        return lookup(value);
    }

    public static int stateCode(int value) {
        return lookup(value);
    }

    public static int scale(int value) {
        return lookup(value);
    }

    public static int decode(int value) {
        return lookup(value);
    }

    public static int encode(int value) {
        return lookup(value);
    }

    public static int encodeId(int value) {
        return lookup(value);
    }

    public static int actionCode(int value) {
        return lookup(value);
    }

    /** Checks that a state is set: 0 throws, like any use of a null constant. */
    public static void record(int value) {
        lookup(value);
    }

    /** The text of an enum value for messages: its number, since the constants carry no names. */
    public static String nameOf(int value) {
        return Integer.toString(lookup(value) + 1);
    }

    /**
     * The layout attributes by ordinal, as the "android:" names are written in upper case. The
     * first is none, which every other name keeps; 55 is the single rule that the parent
     * alignment and centring attributes (56 to 64) are turned into.
     */
    public static final String[] ATTRIBUTE_NAMES = {
            "NONE", "ID", "LAYOUT_WIDTH", "LAYOUT_HEIGHT",
            "PADDINGLEFT", "PADDINGRIGHT", "PADDINGTOP", "PADDINGBOTTOM", "PADDING",
            "LAYOUT_MARGINLEFT", "LAYOUT_MARGINRIGHT", "LAYOUT_MARGINTOP", "LAYOUT_MARGINBOTTOM", "LAYOUT_MARGIN",
            "BACKGROUND", "ENABLED", "SELECTED", "CLICKABLE", "SCALEX", "SCALEY",
            "MINWIDTH", "MINHEIGHT", "VISIBILITY", "TAG",
            "TEXT", "TEXTCOLOR", "TEXTCOLORHINT", "TEXTSIZE", "TEXTSTYLE", "ELLIPSIZE", "MAXLINES",
            "GRAVITY", "EMS", "HINT", "INPUTTYPE", "LINES", "TEXTAPPEARANCE",
            "DRAWABLETOP", "DRAWABLEBOTTOM", "DRAWABLELEFT", "DRAWABLERIGHT", "BUTTON",
            "SRC", "SCALETYPE", "ADJUSTVIEWBOUNDS",
            "LAYOUT_ABOVE", "LAYOUT_ALIGNBASELINE", "LAYOUT_ALIGNBOTTOM", "LAYOUT_ALIGNEND",
            "LAYOUT_ALIGNLEFT", "LAYOUT_ALIGNRIGHT", "LAYOUT_ALIGNSTART", "LAYOUT_ALIGNTOP",
            "LAYOUT_ALIGNWITHPARENTIFMISSING", "LAYOUT_BELOW", "LAYOUT_RULE",
            "LAYOUT_ALIGNPARENTBOTTOM", "LAYOUT_ALIGNPARENTEND", "LAYOUT_ALIGNPARENTLEFT",
            "LAYOUT_ALIGNPARENTRIGHT", "LAYOUT_ALIGNPARENTSTART", "LAYOUT_ALIGNPARENTTOP",
            "LAYOUT_CENTERHORIZONTAL", "LAYOUT_CENTERINPARENT", "LAYOUT_CENTERVERTICAL",
            "LAYOUT_TOENDOF", "LAYOUT_TOLEFTOF", "LAYOUT_TORIGHTOF", "LAYOUT_TOSTARTOF",
            "LAYOUT_GRAVITY", "LAYOUT_WEIGHT", "WEIGHTSUM", "ORIENTATION", "NUMCOLUMNS",
    };

    public static final HashMap<String, Integer> ATTRIBUTES = new HashMap<String, Integer>();

    static {
        for (int i = 0; i < ATTRIBUTE_NAMES.length; i++) {
            ATTRIBUTES.put(ATTRIBUTE_NAMES[i], i + 1);
        }
    }

    /**
     * The value of the layout attribute with that upper-case name. An unknown name throws
     * IllegalArgumentException, as an enum's valueOf does.
     */
    public static int resolve(String name) {
        Integer value = ATTRIBUTES.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No layout attribute " + name);
        }
        return value;
    }
}
