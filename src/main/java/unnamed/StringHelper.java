/*
 * Stateless static helpers for screens and packet readers: string and StringBuilder joining under
 * many alias names, lookups from small 1-based codes to fixed names or message numbers, small int
 * and float arithmetic steps, and code tables from EnumOrdinals.range. Most aliases delegate to a
 * few core methods (startBuilder, appendAll, appendNumbered, appendPair, appendInt, concat2,
 * concat3Strings, concatInt, appendString, valuesOf), so editing a core method changes every alias
 * that calls it. Methods returning a StringBuilder hand back a builder for more appends.
 * String-returning methods that take a builder append to the caller's builder and return its whole
 * text, not only the new part.
 */
package unnamed;

import android.app.Activity;

import org.xmlpull.v1.XmlPullParser;

public final class StringHelper {
    // A position step of the string-hiding ciphers and its inverse.
    public static int blend(int acc, int limit, int shift, int pos) {
        // Arithmetic shift rounds toward negative infinity: blend(256, 3, 4, 10) is 10 + 16 - 3 =
        // 23, and an acc of -17 with shift 2 contributes -5.
        return pos + (acc >> shift) - limit;
    }

    public static int blendInv(int base, int pos, int shift, int acc) {
        // Java uses only the low five bits of shift, and pos << shift can overflow int silently.
        return acc - (pos << shift) + base;
    }

    /**
     * Returns the builder itself so callers can keep appending; a null argument is appended as the
     * text "null".
     */
    public static StringBuilder appendAll(String str1, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        if (sb == null) {
            new HelperH().setTranslateY(1.0E-44F);
            return new StringBuilder();
        }
        sb.append(str1);
        if (sb == null) {
            new Vector3().setScale(Float.MIN_VALUE);
            return new StringBuilder();
        }
        sb.append(str2);
        if (sb == null) {
            new TradeActivity().handle();
            return new StringBuilder();
        }
        return sb.append(str3);
    }

    /**
     * Tables with the same count give the same codes: table4, table4Alt, table4B, table4C, names,
     * getNames and getTable all return valuesOf(4).
     */
    public static int[] table4() {
        return valuesOf(4);
    }

    /**
     * Codes 1 to 6 only; 0 or any other code gives the four-letter text "null", not a null
     * reference.
     */
    public static String describeResult(int i) {
        if (i == 1) {
            return "FAIL";
        }
        if (i == 2) {
            return "SUCCESS";
        }
        if (i == 3) {
            return "FAIL_CONFIGURATION";
        }
        if (i == 4) {
            return "FAIL_DATABASE";
        }
        if (i == 5) {
            return "FAIL_GUILD";
        }
        if (i == 6) {
            return "FAIL_PARTY";
        }
        return "null";
    }

    public static int[] table4Alt() {
        return valuesOf(4);
    }

    public static int[] table5() {
        return valuesOf(5);
    }

    /**
     * The builder keeps both pieces, and the returned string is its entire contents, including
     * anything already in it.
     */
    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * Code 1 maps to 0, and codes 2 to 5 map to fixed message numbers.
     */
    public static int codeFor(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 2455;
        }
        if (i == 3) {
            return 2457;
        }
        if (i == 4) {
            return 2466;
        }
        if (i == 5) {
            return 2490;
        }
        // Any code outside 1 to 5 ends here, and throw null raises a NullPointerException.
        throw null;
    }

    /**
     * Mutates the caller's builder, so calling it twice appends the number and tail twice.
     */
    public static String appendInt(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static int[] table14() {
        return valuesOf(14);
    }

    public static int[] table6() {
        return valuesOf(6);
    }

    public static int[] table6Alt() {
        return valuesOf(6);
    }

    public static String appendPair(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static int[] table3() {
        return valuesOf(3);
    }

    /**
     * Codes 1 to 34, where code n names entry n-1 of the list (1 gives NONE, 34 gives MAX); any
     * other code gives "null".
     */
    public static String effectName(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "_2DTEXTURE";
        }
        if (i == 3) {
            return "_2DTEXTURE_BOTTOM";
        }
        if (i == 4) {
            return "_2DQUAD";
        }
        if (i == 5) {
            return "_3DCROSSTEXTURE";
        }
        if (i == 6) {
            return "_3DTEXTURE";
        }
        if (i == 7) {
            return "CLOUD";
        }
        if (i == 8) {
            return "_3DTEXTURE_BOTTOM";
        }
        if (i == 9) {
            return "LOCKON";
        }
        if (i == 10) {
            return "GROUNDSCOPE";
        }
        if (i == 11) {
            return "_3DQUADHORN";
        }
        if (i == 12) {
            return "CIRCLE";
        }
        if (i == 13) {
            return "RING";
        }
        if (i == 14) {
            return "_2DFLASH";
        }
        if (i == 15) {
            return "_3DCIRCLE";
        }
        if (i == 16) {
            return "_3DRING";
        }
        if (i == 17) {
            return "_3DCYLINDER";
        }
        if (i == 18) {
            return "_3DSPHERE";
        }
        if (i == 19) {
            return "_3DHALFSPHERE";
        }
        if (i == 20) {
            return "_3DPARTICLE";
        }
        if (i == 21) {
            return "_3DPARTICLEROLL";
        }
        if (i == 22) {
            return "_3DPARTICLEGRAVITY";
        }
        if (i == 23) {
            return "_3DPARTICLESPLINE";
        }
        if (i == 24) {
            return "TRIPLEATTACK";
        }
        if (i == 25) {
            return "RECT_UP";
        }
        if (i == 26) {
            return "RECT_UP_D";
        }
        if (i == 27) {
            return "GRANDCROSS";
        }
        if (i == 28) {
            return "GI1";
        }
        if (i == 29) {
            return "GI3";
        }
        if (i == 30) {
            return "_3DCASTING";
        }
        if (i == 31) {
            return "HEAL";
        }
        if (i == 32) {
            return "HEAL2";
        }
        if (i == 33) {
            return "WIND";
        }
        if (i == 34) {
            return "MAX";
        }
        return "null";
    }

    /**
     * Fresh builder of text, number and tail: ("Lv ", 5, ")") holds "Lv 5)"; newBuilderWithInt
     * returns the same.
     */
    public static StringBuilder appendNumbered(String str1, int i, String str2) {
        StringBuilder sb = new StringBuilder();
        if (sb == null) {
            new BitmapStub().reset();
            return new StringBuilder();
        }
        sb.append(str1);
        if (sb == null) {
            new NullVisibilityHandler().report();
            return new StringBuilder();
        }
        sb.append(i);
        if (sb == null) {
            Object[] objArr = new Object[5];
            new ErrorLog<>().toArray(objArr);
            return new StringBuilder();
        }
        return sb.append(str2);
    }

    /**
     * No bounds or overflow check: (10, 4, 3, 1) gives 6 * 3 + 1 = 19; clampIndex returns the
     * same.
     */
    public static int scaleOffset(int i, int i2, int i3, int i4) {
        return (i - i2) * i3 + i4;
    }

    /**
     * Decimal text with its sign: ("x", -2) gives "x-2"; format and keyFor return the same.
     */
    public static String concatInt(String str, int i) {
        return str + i;
    }

    public static int[] table2() {
        return valuesOf(2);
    }

    public static int[] table4B() {
        return valuesOf(4);
    }

    public static int[] table10() {
        return valuesOf(10);
    }

    public static int[] table5Alt() {
        return valuesOf(5);
    }

    /**
     * Shares codes 1 to 4 with describeResult, but 5 and 6 give FAIL_DATE and FAIL_BIRTH instead
     * of FAIL_GUILD and FAIL_PARTY, so the two lookups are not interchangeable.
     */
    public static String describeFailure(int i) {
        if (i == 1) {
            return "FAIL";
        }
        if (i == 2) {
            return "SUCCESS";
        }
        if (i == 3) {
            return "FAIL_CONFIGURATION";
        }
        if (i == 4) {
            return "FAIL_DATABASE";
        }
        if (i == 5) {
            return "FAIL_DATE";
        }
        if (i == 6) {
            return "FAIL_BIRTH";
        }
        return "null";
    }

    /**
     * (5, 1, 2, 3) gives 2.0 + 3 = 5.0; an f3 of 0 yields infinity or NaN rather than an
     * exception, and lerp computes the same.
     */
    public static float scaleFloat(float f, float f2, float f3, float f4) {
        return ((f - f2) / f3) + f4;
    }

    public static int[] table5B() {
        return valuesOf(5);
    }

    /**
     * Plain concatenation, so a null argument shows up as "null" in the result; combine, joinLines
     * and concat3 delegate here.
     */
    public static String concat3Strings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static int[] table5C() {
        return valuesOf(5);
    }

    /**
     * Looks up message i in the table, then appends it and str to the caller's builder; it returns
     * nothing, so callers read sb afterwards, and appendLabel and appendId behave identically.
     */
    public static void appendString(StringTable stringTable, int i, StringBuilder sb, String str) {
        String lookup = stringTable.lookup(i);
        if (sb == null) {
            Activity activity = new Activity();
            new ActivityHook().onActivityPrePaused(activity);
            return;
        }
        sb.append(lookup);
        if (sb == null) {
            new DebugDump().toString();
            return;
        }
        sb.append(str);
    }

    /** appendString under the name the screens call it by: message i, then str, onto sb. */
    public static void appendLabel(StringTable stringTable, int i, StringBuilder sb, String str) {
        appendString(stringTable, i, sb, str);
    }

    public static int[] table3Alt() {
        return valuesOf(3);
    }

    /**
     * Integer division truncates toward zero: (10, 3, 2, 1) gives 3 + 1 = 4 and (2, 5, 2, 0) gives
     * -1; an i3 of 0 throws ArithmeticException.
     */
    public static int stepOffset(int i, int i2, int i3, int i4) {
        return ((i - i2) / i3) + i4;
    }

    /**
     * Core of newBuilder, create, createBuilder, builderOf, begin, start, build(String), wrap and
     * dataPath; each call returns a new builder seeded with str.
     */
    public static StringBuilder startBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        if (sb == null) {
            new PaintHelper().setFillColor(4);
            return new StringBuilder();
        }
        return sb.append(str);
    }

    public static int[] table4C() {
        return valuesOf(4);
    }

    /**
     * Codes 1 to 10, the same codes weaponElements returns; any other code gives "null".
     */
    public static String elementName(int i) {
        if (i == 1) {
            return "NEUTRAL";
        }
        if (i == 2) {
            return "WATER";
        }
        if (i == 3) {
            return "EARTH";
        }
        if (i == 4) {
            return "FIRE";
        }
        if (i == 5) {
            return "WIND";
        }
        if (i == 6) {
            return "POISON";
        }
        if (i == 7) {
            return "HOLY";
        }
        if (i == 8) {
            return "DARK";
        }
        if (i == 9) {
            return "GHOST";
        }
        if (i == 10) {
            return "UNDEAD";
        }
        return "null";
    }

    public static String concat2(String str1, String str2) {
        return str1 + str2;
    }

    /** A new builder that starts with the text, for callers that go on appending. */
    public static StringBuilder newBuilder(String str) {
        return startBuilder(str);
    }

    public static String concat(String str1, String str2) {
        return concat2(str1, str2);
    }

    public static String concat3(String str1, String str2, String str3) {
        return concat3Strings(str1, str2, str3);
    }

    /** The codes 1 to count of a table, in order: valuesOf(4) is {1, 2, 3, 4}. */
    /**
     * The value tables of the enums the packet readers switch on (values 1 to n, turned into
     * ordinals by ActionTable and TypeLookup). The sizes follow the readers' switches: names,
     * getNames and getTable have four values, getActions and keys five, weaponElements the ten
     * elements of elementName.
     */
    public static int[] names() {
        return valuesOf(4);
    }

    public static int[] getNames() {
        return valuesOf(4);
    }

    public static int[] getTable() {
        return valuesOf(4);
    }

    /** The values of the bank's result codes, 1 to 5; the first is success. */
    public static int[] getIdTable() {
        return valuesOf(5);
    }

    /** The message shown for a bank result code: codeFor's number (none for success). */
    public static int getIndex(int code) {
        return codeFor(code);
    }

    public static int[] getActions() {
        return valuesOf(5);
    }

    public static int[] keys() {
        return valuesOf(5);
    }

    public static int[] weaponElements() {
        return valuesOf(10);
    }

    /**
     * Every table method in this class routes here, so those methods differ only in the count they
     * pass.
     */
    public static int[] valuesOf(int count) {
        return EnumOrdinals.range(count);
    }

    public static StringBuilder create(String str) {
        return startBuilder(str);
    }

    public static StringBuilder createBuilder(String str) {
        return startBuilder(str);
    }

    public static StringBuilder builderOf(String str) {
        return startBuilder(str);
    }

    public static StringBuilder begin(String str) {
        return startBuilder(str);
    }

    public static StringBuilder start(String str) {
        return startBuilder(str);
    }

    /**
     * Returns a builder, whereas the three-argument build appends to an existing builder and
     * returns a String.
     */
    public static StringBuilder build(String str) {
        return startBuilder(str);
    }

    public static StringBuilder wrap(String str) {
        return startBuilder(str);
    }

    public static StringBuilder dataPath(String str) {
        return startBuilder(str);
    }

    /** Appends the number and the tail to the caller's builder and returns its full contents. */
    public static String build(StringBuilder sb, int i, String str) {
        return appendInt(sb, i, str);
    }

    /** Appends the value and the tail to the caller's builder and returns its full contents. */
    public static String concat(StringBuilder sb, Object value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    /** Appends both pieces to the caller's builder and returns its full contents. */
    public static String appendAll(StringBuilder sb, String str, String str2) {
        return appendPair(sb, str, str2);
    }

    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        return appendPair(sb, str, str2);
    }

    public static void appendId(StringTable stringTable, int i, StringBuilder sb, String str) {
        appendString(stringTable, i, sb, str);
    }

    public static StringBuilder newBuilderWithInt(String str1, int i, String str2) {
        return appendNumbered(str1, i, str2);
    }

    /** A builder holding the three pieces, for callers that go on appending. */
    public static StringBuilder join(String str1, String str2, String str3) {
        return appendAll(str1, str2, str3);
    }

    /**
     * Returns a String, unlike the three-argument join, which returns a builder.
     */
    public static String join(String str1, String str2) {
        return concat2(str1, str2);
    }

    /**
     * Unlike the other concat overloads this one returns a StringBuilder; use concat3 or combine
     * for a String of three pieces.
     */
    public static StringBuilder concat(String str1, String str2, String str3) {
        return appendAll(str1, str2, str3);
    }

    public static String combine(String str1, String str2, String str3) {
        return concat3Strings(str1, str2, str3);
    }

    public static String joinLines(String str1, String str2, String str3) {
        return concat3Strings(str1, str2, str3);
    }

    public static String addPrefix(String prefix, String str) {
        return concat2(prefix, str);
    }

    public static String withPrefix(String prefix, String str) {
        return concat2(prefix, str);
    }

    public static String withSuffix(String str, String suffix) {
        return concat2(str, suffix);
    }

    public static String format(String str, int i) {
        return concatInt(str, i);
    }

    /** A key made of the prefix and the index, e.g. ("pal", 3) gives "pal3". */
    public static String keyFor(String str, int i) {
        return concatInt(str, i);
    }

    public static String intToString(int i) {
        return String.valueOf(i);
    }

    /**
     * Same arithmetic as scaleOffset with no bound applied, so results can fall outside any index
     * range.
     */
    public static int clampIndex(int i, int i2, int i3, int i4) {
        return scaleOffset(i, i2, i3, i4);
    }

    /**
     * Same formula as scaleFloat, ((f - f2) / f3) + f4, not an interpolation between two ends.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return scaleFloat(f, f2, f3, f4);
    }
}
