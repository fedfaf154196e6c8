package unnamed;

/**
 * The position of a state icon in the icon column, and the helpers for enums stored as plain
 * ints (value = ordinal + 1, 0 for none): their value lists and their ordinals for switches.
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
        return EnumOrdinals.range(count);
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
}
