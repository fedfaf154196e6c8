package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.PriorityQueue;

import org.keplerproject.luajava.LuaState;

/**
 * The game's message table (data\msgstringtable.txt: one message a line, ending in '#', the line
 * number being the message id), read the first time a message is asked for. Under the same name
 * stand the shared helpers: fixed-width string fields and little-endian numbers in packets and
 * files, array growth, the eight walking directions and the path search over a GAT map, colours,
 * the styleable arrays of the bundled widgets, and the field readers of the Lua tables.
 * As the handler in PacketHandlerTable's slot 379 it reads no fields.
 */
public class StringTable implements ChunkReader {

    /** The table ClientUpdateTask makes at the start of the data check. */
    public static StringTable instance;

    public static final String FILE_NAME = "data\\msgstringtable.txt";

    public CoordinateSender sender;
    public String[] messages;
    /** The table under the name the screens read it by (strings.table): this same table. */
    public StringTable table = this;

    public StringTable() {
    }

    public StringTable(CoordinateSender sender) {
        this.sender = sender;
    }

    // ------------------------------------------------------------------ the message table

    /** Reads the table once; without a file every message is empty (or the caller's default). */
    public synchronized String[] load() {
        if (messages == null) {
            CoordinateSender hub = sender != null ? sender : AppContext.sender;
            messages = new String[0];
            if (hub != null && hub.assetSource != null) {
                try {
                    messages = parse(hub.assetSource.readFile(FILE_NAME));
                } catch (ResourceNotFoundException e) {
                    DebugLog2.log("Message table not found: " + FILE_NAME);
                }
            }
        }
        return messages;
    }

    /** One message a line; the trailing '#' of each line is dropped. */
    public static String[] parse(byte[] data) {
        String[] lines = new String(data, AppContext.CHARSET).split("\r?\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.endsWith("#"))
                lines[i] = line.substring(0, line.length() - 1);
        }
        return lines;
    }

    /** The message with this id, or def when the table has none. */
    public String getString(int id, String def) {
        String[] table = load();
        if (id < 0 || id >= table.length)
            return def;
        return table[id];
    }

    /** The message with this id, empty when the table has none. */
    public String get(int id) {
        return getString(id, "");
    }

    public String getString(int id) {
        return get(id);
    }

    public String get(int id, String def) {
        return getString(id, def);
    }

    public String lookup(int id) {
        return get(id);
    }

    public String readString(int id) {
        return get(id);
    }

    // The members below are named only by the obfuscator's decoy branches.

    public void handle() {
        messages = null;
    }

    public void report() {
        DebugLog2.log("Message table: " + load().length + " messages");
    }

    public void reportMissing() {
        DebugLog2.log("Message table not found: " + FILE_NAME);
    }

    public void reset() {
        messages = null;
    }

    public void reload() {
        messages = null;
        load();
    }

    public void fail() {
        throw new IllegalStateException("Message table");
    }

    public void fail(int code) {
        throw new IllegalStateException("Message table: " + code);
    }

    public void validate() {
        load();
    }

    public void guard(int id) {
        get(id);
    }

    // ------------------------------------------------------------------ character sets

    /**
     * The character sets by the ids the readers pass: 1 the data files' names and 3 the game's
     * strings, both CP949 (AppContext.CHARSET); 2 single bytes as they are.
     */
    public static Charset charset(int id) {
        switch (id) {
            case 2:
                return StandardCharsets.ISO_8859_1;
            default:
                return AppContext.CHARSET;
        }
    }

    /** Decodes bytes up to the first zero byte. */
    public static String decode(byte[] bytes, int charsetId) {
        int n = 0;
        while (n < bytes.length && bytes[n] != 0)
            n++;
        return new String(bytes, 0, n, charset(charsetId));
    }

    // ------------------------------------------------------------------ packet and file fields

    /** Reads a fixed-width string field of len bytes, ending at its first zero byte. */
    public static String readString(ByteBuffer buf, int len, int charsetId) {
        byte[] bytes = new byte[len];
        buf.get(bytes);
        return decode(bytes, charsetId);
    }

    /** A fixed-width string field in the game's character set. */
    public static String readString(ByteBuffer buf, int len) {
        return readString(buf, len, 3);
    }

    public static String read(ByteBuffer buf, int len, int charsetId) {
        return readString(buf, len, charsetId);
    }

    public static String readFixed(ByteBuffer buf, int len, int charsetId) {
        return readString(buf, len, charsetId);
    }

    public static String checkPacket(ByteBuffer buf, int len, int charsetId) {
        return readString(buf, len, charsetId);
    }

    /** Passes over a string field that the handler does not keep. */
    public static void skipBytes(ByteBuffer buf, int len, int charsetId) {
        readString(buf, len, charsetId);
    }

    public static void skipBits(ByteBuffer buf, int len, int charsetId) {
        readString(buf, len, charsetId);
    }

    public static void skip(ByteBuffer buf, int len) {
        buf.position(buf.position() + len);
    }

    /** Reads len single-byte characters. */
    public static char[] readChars(ByteBuffer buf, int len) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++)
            chars[i] = (char) (buf.get() & 0xff);
        return chars;
    }

    public static char[] readRaw(ByteBuffer buf, int len) {
        return readChars(buf, len);
    }

    /** Writes each character as one byte. */
    public static void writeChars(ByteBuffer buf, char[] chars) {
        for (char c : chars)
            buf.put((byte) c);
    }

    public static short[] readShorts(ByteBuffer buf, int count) {
        short[] values = new short[count];
        for (int i = 0; i < count; i++)
            values[i] = buf.getShort();
        return values;
    }

    public static int[] readInts(ByteBuffer buf, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++)
            values[i] = buf.getInt();
        return values;
    }

    public static int[] readIntArray(ByteBuffer buf, int count) {
        return readInts(buf, count);
    }

    public static float[] readFloats(ByteBuffer buf, int count) {
        return readFloats(buf, new float[count]);
    }

    public static float[] readFloats(ByteBuffer buf, float[] values) {
        for (int i = 0; i < values.length; i++)
            values[i] = buf.getFloat();
        return values;
    }

    /** Little-endian short at off. */
    public static short readShort(byte[] bytes, int off) {
        return (short) ((bytes[off] & 0xff) | (bytes[off + 1] & 0xff) << 8);
    }

    public static short read(byte[] bytes, int off) {
        return readShort(bytes, off);
    }

    public static short readWord(byte[] bytes, int off) {
        return readShort(bytes, off);
    }

    /** Little-endian int at off. */
    public static int readInt(byte[] bytes, int off) {
        return (bytes[off] & 0xff) | (bytes[off + 1] & 0xff) << 8 | (bytes[off + 2] & 0xff) << 16
                | (bytes[off + 3] & 0xff) << 24;
    }

    /** The header walk reads the int field at off (HeaderEncoder's names). */
    public static int putInt(byte[] bytes, int off) {
        return readInt(bytes, off);
    }

    /** The header walk reads the short field at off (HeaderEncoder's names). */
    public static short putShort(byte[] bytes, int off) {
        return readShort(bytes, off);
    }

    public static void writeShort(byte[] bytes, int off, int value) {
        bytes[off] = (byte) value;
        bytes[off + 1] = (byte) (value >>> 8);
    }

    public static void writeWord(byte[] bytes, int off, short value) {
        writeShort(bytes, off, value);
    }

    public static void putValue(byte[] bytes, int off, short value) {
        writeShort(bytes, off, value);
    }

    public static void writeInt(byte[] bytes, int off, int value) {
        bytes[off] = (byte) value;
        bytes[off + 1] = (byte) (value >>> 8);
        bytes[off + 2] = (byte) (value >>> 16);
        bytes[off + 3] = (byte) (value >>> 24);
    }

    /** A number as a long; a name (String, in the data files' character set) or bytes as a u16 length and the bytes. */
    public static void writeValue(ByteBuffer buf, Object value) {
        if (value instanceof Number) {
            buf.putLong(((Number) value).longValue());
            return;
        }
        byte[] bytes = value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(charset(1));
        buf.putShort((short) bytes.length);
        buf.put(bytes);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    // ------------------------------------------------------------------ arrays

    /** A copy of the array with item added at the end; a null array counts as empty. */
    @SuppressWarnings("unchecked")
    public static <T> T[] append(T[] array, T item) {
        if (array == null) {
            T[] out = (T[]) Array.newInstance(item.getClass(), 1);
            out[0] = item;
            return out;
        }
        T[] out = Arrays.copyOf(array, array.length + 1);
        out[array.length] = item;
        return out;
    }

    public static <T> T[] appendToArray(T[] array, T item) {
        return append(array, item);
    }

    public static <T> T[] pick(T[] array, T item) {
        return append(array, item);
    }

    /** A copy of the array without the element at index. */
    @SuppressWarnings("unchecked")
    public static <T> T[] select(T[] array, int index) {
        T[] out = (T[]) Array.newInstance(array.getClass().getComponentType(), array.length - 1);
        System.arraycopy(array, 0, out, 0, index);
        System.arraycopy(array, index + 1, out, index, array.length - index - 1);
        return out;
    }

    /** Room for at least need ints, rounded up as a sparse array grows. */
    public static int idealArraySize(int need) {
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    /** Index of value among the first size sorted ints, or the bitwise complement of where it goes. */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value)
                lo = mid + 1;
            else if (midVal > value)
                hi = mid - 1;
            else
                return mid;
        }
        return ~lo;
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null)
            throw new NullPointerException(message);
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }

    public static void checkArgument(boolean ok, String message) {
        if (!ok)
            throw new IllegalArgumentException(message);
    }

    // ------------------------------------------------------------------ directions and paths

    /** Cell offsets of the eight directions: 0 north (+y), counter-clockwise; odd ones are diagonal. */
    public static final short[] dx = {0, -1, -1, -1, 0, 1, 1, 1};
    public static final short[] dy = {1, 1, 0, -1, -1, -1, 0, 1};
    public static final short[] firstKeys = dx;
    public static final short[] secondKeys = dy;
    public static final float[] cosTable = {0f, -1f, -1f, -1f, 0f, 1f, 1f, 1f};
    public static final float[] sinTable = {1f, 1f, 0f, -1f, -1f, -1f, 0f, 1f};

    /** True when the offset lies within range cells on both axes. */
    public static boolean inRange(int offsetX, int offsetY, int range) {
        return Math.abs(offsetX) <= range && Math.abs(offsetY) <= range;
    }

    /** The move is not needed: the cell is already within range. */
    public static boolean isBlocked(int offsetX, int offsetY, int range) {
        return inRange(offsetX, offsetY, range);
    }

    /**
     * Searches a walking path over the map from (x0, y0) to (x1, y1): straight steps cost 10,
     * diagonal ones 14 and need both side cells walkable. The directions go into path.data
     * (int[]) and their number into path.length. With attack the goal cell itself need not be
     * walkable. The search stops within reach cells of the goal; maxSteps and maxNodes, when not
     * negative, limit the path's length and the cells visited. Returns false when there is no path.
     */
    public static boolean check(WeightedPath path, int x0, int y0, int x1, int y1, boolean attack,
                                GatData gat, int reach, int maxSteps, int maxNodes) {
        path.length = 0;
        path.count = 0;
        if (gat == null || gat.width < 1 || gat.height < 1)
            return false;
        int w = gat.width;
        int h = gat.height;
        if (x0 < 0 || y0 < 0 || x0 >= w || y0 >= h || x1 < 0 || y1 < 0 || x1 >= w || y1 >= h)
            return false;
        if (!attack && !gat.checkCell(x1, y1, 1, -1, -1))
            return false;
        int start = y0 * w + x0;
        int[] cost = new int[w * h];
        int[] from = new int[w * h];
        Arrays.fill(cost, Integer.MAX_VALUE);
        Arrays.fill(from, -1);
        cost[start] = 0;
        PriorityQueue<int[]> open = new PriorityQueue<>((a, b) -> Integer.compare(a[0], b[0]));
        open.add(new int[]{heuristic(x0, y0, x1, y1), start});
        int visited = 0;
        int end = -1;
        while (!open.isEmpty()) {
            int[] node = open.poll();
            int cell = node[1];
            int cx = cell % w;
            int cy = cell / w;
            if (node[0] - heuristic(cx, cy, x1, y1) > cost[cell])
                continue;
            if (Math.max(Math.abs(cx - x1), Math.abs(cy - y1)) <= reach) {
                end = cell;
                break;
            }
            if (maxNodes >= 0 && ++visited > maxNodes)
                break;
            for (int d = 0; d < 8; d++) {
                int nx = cx + dx[d];
                int ny = cy + dy[d];
                if (nx < 0 || ny < 0 || nx >= w || ny >= h)
                    continue;
                boolean goal = nx == x1 && ny == y1;
                if (!(goal && attack) && !gat.checkCell(nx, ny, 1, -1, -1))
                    continue;
                if ((d & 1) != 0 && (!gat.checkCell(nx, cy, 1, -1, -1) || !gat.checkCell(cx, ny, 1, -1, -1)))
                    continue;
                int next = ny * w + nx;
                int c = cost[cell] + ((d & 1) != 0 ? 14 : 10);
                if (c < cost[next]) {
                    cost[next] = c;
                    from[next] = cell * 8 + d;
                    open.add(new int[]{c + heuristic(nx, ny, x1, y1), next});
                }
            }
        }
        if (end < 0)
            return false;
        ArrayList<Integer> steps = new ArrayList<>();
        for (int cell = end; cell != start; cell = from[cell] / 8)
            steps.add(0, from[cell] % 8);
        if (maxSteps >= 0 && steps.size() > maxSteps)
            return false;
        int[] data = path.data instanceof int[] ? (int[]) path.data : new int[32];
        if (data.length < steps.size())
            data = new int[steps.size()];
        for (int i = 0; i < steps.size(); i++)
            data[i] = steps.get(i);
        path.data = data;
        path.length = steps.size();
        return true;
    }

    private static int heuristic(int x, int y, int x1, int y1) {
        int ax = Math.abs(x - x1);
        int ay = Math.abs(y - y1);
        return 10 * Math.max(ax, ay) + 4 * Math.min(ax, ay);
    }

    // ------------------------------------------------------------------ colours

    /** An ARGB colour. */
    public static int rgba(int r, int g, int b, int a) {
        return (a & 0xff) << 24 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff);
    }

    /** Four bytes of a little-endian colour field as one int. */
    public static int packColor(byte b0, byte b1, byte b2, byte b3) {
        return (b0 & 0xff) | (b1 & 0xff) << 8 | (b2 & 0xff) << 16 | (b3 & 0xff) << 24;
    }

    /** A palette entry as read from a sprite (bytes r, g, b, unused, little-endian) to opaque ARGB. */
    public static int toColor(int entry) {
        return 0xff000000 | (entry & 0xff) << 16 | (entry & 0xff00) | (entry >> 16 & 0xff);
    }

    public static int normalize(int entry) {
        return toColor(entry);
    }

    /** The message sprite's entries, which are kept in message order. */
    public static int map(int index) {
        return index;
    }

    // ------------------------------------------------------------------ bundled widgets

    /** View background: 0 background, 1 tint list, 2 tint mode. */
    public static final int[] attrs = {android.R.attr.background, android.R.attr.backgroundTint,
            android.R.attr.backgroundTintMode};

    /** Image view: 1 the image resource, 2 tint list, 3 tint mode. */
    public static final int[] ATTRS = {android.R.attr.background, android.R.attr.src,
            android.R.attr.tint, android.R.attr.tintMode};

    /** Text appearance; index 14 is textAllCaps. */
    public static final int[] styleable = sorted(android.R.attr.textAppearance, android.R.attr.textSize,
            android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.textColorHighlight, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.drawableTop, android.R.attr.drawableBottom,
            android.R.attr.textAllCaps);

    private static int[] sorted(int... ids) {
        Arrays.sort(ids);
        return ids;
    }

    public static ColorStateList getColorList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static Drawable loadDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    // ------------------------------------------------------------------ Lua tables

    /** The string field key of the table on top of the stack, or null; the stack is left as it was. */
    public static String getStringField(LuaState L, String key) {
        L.pushString(key);
        L.getTable(-2);
        String value = L.toString(-1);
        L.pop(1);
        return value;
    }

    /** Pops the string on top of the stack and returns it decoded in the given character set (see charset), or null. */
    public static String getStringAt(LuaState L, int charsetId) {
        String value = getStringFrom(L, -1, charsetId);
        L.pop(1);
        return value;
    }

    /** The number t[i] of the table t on top of the stack, 0 when it is none. */
    public static int getIntAt(LuaState L, int i) {
        L.pushInteger(i);
        L.getTable(-2);
        int value = L.toInteger(-1);
        L.pop(1);
        return value;
    }

    /** Pushes t[i] of the table on top and leaves it there when it is a table; otherwise pops it. */
    public static boolean isTableAt(LuaState L, int i) {
        L.pushInteger(i);
        L.getTable(-2);
        if (L.isTable(-1))
            return true;
        L.pop(1);
        return false;
    }

    /** The string at idx decoded in the given character set (see charset), or null. */
    public static String getStringFrom(LuaState L, int idx, int charsetId) {
        byte[] bytes = L.toBytes(idx);
        return bytes == null ? null : decode(bytes, charsetId);
    }

    /** The string field key of the table on top, decoded in the given character set, or null. */
    public static String readField(LuaState L, String key, int charsetId) {
        L.pushString(key);
        L.getTable(-2);
        String value = getStringFrom(L, -1, charsetId);
        L.pop(1);
        return value;
    }

    /** Logs the types on the Lua stack, bottom first. */
    public static void dumpStack(LuaState L) {
        StringBuilder sb = new StringBuilder("Lua stack:");
        for (int i = 1; i <= L.getTop(); i++)
            sb.append(' ').append(L.typeName(L.type(i)));
        DebugLog2.log(sb.toString());
    }
}
