package unnamed;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

/**
 * The registers of a Lua function being turned back into source: each holds the value or
 * expression last put in it, and dump writes a value as Lua text (nil, a number, a string, a
 * boolean, a global's name, an index expression or a table).
 */
public class RegisterFile {
    public final LuaUndumper undumper;
    public SortKey[] registers = new SortKey[256];

    public RegisterFile(LuaUndumper undumper, Object unused) {
        this.undumper = undumper;
    }

    public void setRegister(int index, SortKey value) {
        this.registers[index] = value;
    }

    public SortKey getRegister(int index) {
        return this.registers[index];
    }

    /** The expression held in a register, as Lua text. */
    public byte[] encodeKey(int index) {
        return dump(getRegister(index), 0, true, false, false);
    }

    /**
     * A value as Lua text. inline keeps a table on one line; quote puts strings in double quotes
     * (a global's name and an index expression never are).
     */
    public byte[] dump(SortKey value, int indent, boolean inline, boolean quote, boolean unused) {
        return text(value, indent, inline, quote).getBytes(charset());
    }

    private String text(SortKey value, int indent, boolean inline, boolean quote) {
        if (value == null) {
            return "nil";
        }
        if (value.flag != 0 && value.rawBytes != null) {
            return new String(value.rawBytes, charset());
        }
        if (value.type == 11) {
            return new String(value.keyBytes, charset()) + "[\"" + new String(value.valueBytes, charset()) + "\"]";
        }
        Object v = value.value;
        if (v == null) {
            return "nil";
        }
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        if (v instanceof Integer) {
            return ((Integer) v) != 0 ? "true" : "false";
        }
        if (v instanceof byte[]) {
            String s = new String((byte[]) v, charset());
            return quote ? "\"" + escapeControls(s.replace("\\", "\\\\").replace("\"", "\\\"")) + "\"" : s;
        }
        if (v instanceof TreeMap) {
            StringBuilder sb = new StringBuilder("{");
            String pad = inline ? " " : "\n" + "\t".repeat(indent + 1);
            boolean first = true;
            for (Object o : ((TreeMap<?, ?>) v).entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                if (!first) {
                    sb.append(",");
                }
                first = false;
                sb.append(pad).append("[").append(text((SortKey) e.getKey(), indent + 1, inline, true))
                        .append("] = ").append(text((SortKey) e.getValue(), indent + 1, inline, true));
            }
            sb.append(inline ? " }" : "\n" + "\t".repeat(indent) + "}");
            return sb.toString();
        }
        return String.valueOf(v);
    }

    private static String escapeControls(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c < 0x20 || c == 0x7f) {
                sb.append(String.format("\\%03d", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static Charset charset() {
        return Charset.forName(LuaUndumper.DEFAULT_STRING_ENCODING);
    }
}
