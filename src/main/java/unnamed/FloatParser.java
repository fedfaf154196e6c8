package unnamed;

import android.content.Context;

/**
 * A layout attribute as the layout nodes read it: the parsed ViewAttribute with its name.
 */
public class FloatParser extends ViewAttribute {
    public String name;
    public int count;

    public FloatParser(String name, String raw, Context context) {
        super(name, raw, context);
        this.name = name;
    }

    public FloatParser() {
        super();
    }

    public int getInt() {
        return getValueInt();
    }

    /** A float written in a layout file. */
    public static Float parse(String text) {
        return Float.valueOf(text.trim());
    }

    public int getCount() {
        return this.count;
    }

    public void log() {
        DebugLog2.log("attribute " + this.name + " = " + this.value);
    }
}
