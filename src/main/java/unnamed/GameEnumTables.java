/*
 * Maps small int codes to names, to other codes or to number ranges, using fixed switch tables and
 * simple offsets. The tableN and getIds methods all return EnumOrdinals.range(n) for a fixed n,
 * and table8Next and table8Prev step through the 8-entry table. parseName goes the other way, from
 * a property name to its code. A few helpers append to a StringBuilder the caller passes in, then
 * load a bitmap or set a TextView's text from it. All members are static and the class has no
 * fields, so calls share no state and may come in any order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Objects;

// Helpers for enums stored as plain ints (value = ordinal + 1): name and id
// lookups, value tables and small conversions.
public final class GameEnumTables {
    /**
     * Codes 1..16 map one-to-one onto 6001..6016, so code 5 gives 6005. Any other code, including
     * 0, reaches throw null, which throws a NullPointerException.
     */
    public static int toErrorCode(int code) {
        switch (code) {
            case 1: { return 6001; }
            case 2: { return 6002; }
            case 3: { return 6003; }
            case 4: { return 6004; }
            case 5: { return 6005; }
            case 6: { return 6006; }
            case 7: { return 6007; }
            case 8: { return 6008; }
            case 9: { return 6009; }
            case 10: { return 6010; }
            case 11: { return 6011; }
            case 12: { return 6012; }
            case 13: { return 6013; }
            case 14: { return 6014; }
            case 15: { return 6015; }
            case 16: { return 6016; }
        }
        throw null;
    }

    // Main-hand weapon type of a dual-wield combination (26..31); other types map to themselves.
    public static final int mapGroup(int code) {
        // Input 0 throws, but any other value outside 26..31 comes back unchanged, so 12 gives 12.
        // For 30, the main hand is 2 and offHandWeapon gives 7; weaponName names these
        // SHORTSWORD_AXE, SHORTSWORD and AXE.
        switch (code) {
            case 0:
                throw null;
            case 26:
            case 29:
            case 30:
                return 2;
            case 27:
            case 31:
                return 3;
            case 28:
                return 7;
        }
        return code;
    }

    // Off-hand weapon type of a dual-wield combination (26..31); 0 for any other type.
    public static final int offHandWeapon(int code) {
        // Together with mapGroup this splits each pair into two single types: 29 gives 3 here and
        // 2 there. Input 0 throws, while every other value outside 26..31 returns 0.
        switch (code) {
            case 0:
                throw null;
            case 26:
                return 2;
            case 27:
            case 29:
                return 3;
            case 28:
            case 30:
            case 31:
                return 7;
        }
        return 0;
    }

    /**
     * Ids 1..11 give upper-case keys. tabTitle maps the same ids to display titles, so the two
     * switches must change together. Unknown ids throw.
     */
    public static String tabName(int tab) {
        switch (tab) {
            case 1: { return "ABILITY"; }
            case 2: { return "BANK"; }
            case 3: { return "CHAT"; }
            case 4: { return "EQUIP"; }
            case 5: { return "ITEMS"; }
            case 6: { return "OPTION"; }
            case 7: { return "PROFILE"; }
            case 8: { return "QUEST"; }
            case 9: { return "RODEX"; }
            case 10: { return "STATUS"; }
            case 11: { return "SKILL"; }
        }
        throw null;
    }

    /**
     * Ids 1..80 each give one short name, and table80 has the same count. Any id outside 1..80
     * throws rather than returning a default.
     */
    public static String emoteName(int emote) {
        switch (emote) {
            case 1: { return "gasp"; }
            case 2: { return "what"; }
            case 3: { return "ho"; }
            case 4: { return "lv"; }
            case 5: { return "lv2"; }
            case 6: { return "swt"; }
            case 7: { return "ic"; }
            case 8: { return "an"; }
            case 9: { return "ag"; }
            case 10: { return "cash"; }
            case 11: { return "dots"; }
            case 12: { return "rock"; }
            case 13: { return "scissors"; }
            case 14: { return "paper"; }
            case 15: { return "korea"; }
            case 16: { return "thx"; }
            case 17: { return "wah"; }
            case 18: { return "sry"; }
            case 19: { return "heh"; }
            case 20: { return "swt2"; }
            case 21: { return "hmm"; }
            case 22: { return "no1"; }
            case 23: { return "no"; }
            case 24: { return "omg"; }
            case 25: { return "oh"; }
            case 26: { return "X"; }
            case 27: { return "hlp"; }
            case 28: { return "go"; }
            case 29: { return "sob"; }
            case 30: { return "gg"; }
            case 31: { return "kis"; }
            case 32: { return "kis2"; }
            case 33: { return "pif"; }
            case 34: { return "ok"; }
            case 35: { return "indonesia"; }
            case 36: { return "bzz"; }
            case 37: { return "rice"; }
            case 38: { return "awsm"; }
            case 39: { return "meh"; }
            case 40: { return "shy"; }
            case 41: { return "pat"; }
            case 42: { return "mp"; }
            case 43: { return "slur"; }
            case 44: { return "com"; }
            case 45: { return "yawn"; }
            case 46: { return "grat"; }
            case 47: { return "hp"; }
            case 48: { return "philippines"; }
            case 49: { return "malaysia"; }
            case 50: { return "singapore"; }
            case 51: { return "brazil"; }
            case 52: { return "flash"; }
            case 53: { return "turn"; }
            case 54: { return "sigh"; }
            case 55: { return "dum"; }
            case 56: { return "loud"; }
            case 57: { return "desp"; }
            case 58: { return "dice"; }
            case 59: { return "dice2"; }
            case 60: { return "dice3"; }
            case 61: { return "dice4"; }
            case 62: { return "dice5"; }
            case 63: { return "dice6"; }
            case 64: { return "india"; }
            case 65: { return "looser"; }
            case 66: { return "russia"; }
            case 67: { return "virgin"; }
            case 68: { return "phone"; }
            case 69: { return "mail"; }
            case 70: { return "chinese"; }
            case 71: { return "signal"; }
            case 72: { return "signal2"; }
            case 73: { return "signal3"; }
            case 74: { return "hum"; }
            case 75: { return "abs"; }
            case 76: { return "oops"; }
            case 77: { return "spit"; }
            case 78: { return "ene"; }
            case 79: { return "panic"; }
            case 80: { return "whisp"; }
        }
        throw null;
    }

    /** The ground tile type of a cell type, the key its step sound is listed under. */
    public static int toIndex(int cellType) {
        // The result depends only on TileUtil.tileType, so this adds no checks of its own.
        return TileUtil.tileType(cellType);
    }

    public static int slotGroup(int slot) {
        // Slots 1..4 give 0, 7, 2 and 3, so 0 is a real result here and not an error marker. Every
        // other slot throws.
        switch (slot) {
            case 1: { return 0; }
            case 2: { return 7; }
            case 3: { return 2; }
            case 4: { return 3; }
        }
        throw null;
    }

    public static int packetIdA(int device) {
        switch (device) {
            // Devices 1..3 give the consecutive values 2589..2591, one below the range packetIdC
            // uses.
            case 1: { return 2589; }
            case 2: { return 2590; }
            case 3: { return 2591; }
        }
        throw null;
    }

    public static int packetIdC(int value) {
        switch (value) {
            // Values 1..3 give 2592..2594, which continue straight on from packetIdA's range.
            case 1: { return 2592; }
            case 2: { return 2593; }
            case 3: { return 2594; }
        }
        throw null;
    }

    public static String menuKind(int kind) {
        switch (kind) {
            case 1: { return "GAMEMENU"; }
            case 2: { return "ITEM"; }
            case 3: { return "SKILL"; }
            case 4: { return "EMOTION"; }
            case 5: { return "HOMUN"; }
            case 6: { return "MERC"; }
        }
        throw null;
    }

    public static int packetIdB(int age) {
        switch (age) {
            // Unlike packetIdA and packetIdC, this range has gaps and is out of order: age 2 gives
            // 2598 while age 4 gives 2599. Each pair is fixed on its own. Other ages throw.
            case 1: { return 2588; }
            case 2: { return 2598; }
            case 3: { return 2604; }
            case 4: { return 2599; }
            case 5: { return 2600; }
        }
        throw null;
    }

    // Mail (rodex) tables: the box kinds (one page of the mail window each) and the result codes
    // of taking attachments, sending and taking zeny. The string ids shown for each result were
    // chosen next to the mail strings the handlers read (2603, 2605, 2616).
    public static int[] getIds() { return EnumOrdinals.range(3); }
    /**
     * Delegates to getIds, so the page table always has the same length as the box table.
     */
    public static int[] getPageIds() { return getIds(); }
    public static int[] getIdsB() { return EnumOrdinals.range(3); }
    public static int[] getIdsC() { return EnumOrdinals.range(3); }
    public static int[] getIdsD() { return EnumOrdinals.range(3); }
    /**
     * No range check is made, so any int is offset. itemResult 1 gives 2607, and 0 gives 2606.
     */
    public static int lookupName(int itemResult) { return 2606 + itemResult; }
    /**
     * Same offset scheme from 2609: zenyResult 2 gives 2611.
     */
    public static int lookupNameB(int zenyResult) { return 2609 + zenyResult; }
    /**
     * The base is 2599, so sendResult 1 gives 2600, which is also packetIdB's value for age 5.
     */
    public static int lookup(int sendResult) { return 2599 + sendResult; }
    // A table id is the kind id it stands for (both are ordinal + 1).
    public static int idOf(int id) { return id; }
    // A code on the wire (0, 1) as the stored value (ordinal + 1).
    public static int fromCode(byte code) { return code + 1; }
    // Quest states, indexed by the state byte of the quest packets (0 inactive, 1 active).
    public static int[] getTypeTable() { return EnumOrdinals.range(2); }

    /**
     * The action byte of an action request (0x0089) for an action value: 2 attacks on, 3 sits
     * down and 4 stands up; anything else throws.
     */
    public static int toCode(int action) {
        // Value 1 is not accepted and throws, like any value outside 2..4.
        switch (action) {
            case 2: { return 7; }
            case 3: { return 2; }
            case 4: { return 3; }
        }
        throw null;
    }
    // A byte-mix step of the string-hiding ciphers: b shifted by s, less a, plus t.
    public static int lookup(byte a, int s, int t, byte b) { return (b >> (s & 7)) - a + t; }
    public static int[] table3c() { return EnumOrdinals.range(3); }
    public static int[] table3a() { return EnumOrdinals.range(3); }

    /**
     * Unknown genders return the four-letter string "null", not a null reference, so callers can
     * print the result without a null check.
     */
    public static String genderName(int gender) {
        switch (gender) {
            case 1: { return "FEMALE"; }
            case 2: { return "MALE"; }
            case 3: { return "SERVER"; }
        }
        return "null";
    }

    /**
     * table8Next and table8Prev index into this table, so its length must stay 8 for their
     * wrap-around to hold.
     */
    public static int[] table8a() { return EnumOrdinals.range(8); }
    public static int[] table8b() { return EnumOrdinals.range(8); }
    public static int[] table8c() { return EnumOrdinals.range(8); }

    public static int[] table9() { return EnumOrdinals.range(9); }

    public static String weaponName(int weapon) {
        // The case order here does not affect the result. 1..25 are single types and 26..31 are
        // the pairs that mapGroup and offHandWeapon split. Values outside 1..31 give the string
        // "null", while those two methods throw on 0.
        switch (weapon) {
            case 26: { return "SHORTSWORD_SHORTSWORD"; }
            case 28: { return "AXE_AXE"; }
            case 30: { return "SHORTSWORD_AXE"; }
            case 29: { return "SHORTSWORD_SWORD"; }
            case 27: { return "SWORD_SWORD"; }
            case 31: { return "SWORD_AXE"; }
            case 1: { return "NONE"; }
            case 2: { return "SHORTSWORD"; }
            case 3: { return "SWORD"; }
            case 4: { return "TWOHANDSWORD"; }
            case 5: { return "SPEAR"; }
            case 6: { return "TWOHANDSPEAR"; }
            case 7: { return "AXE"; }
            case 8: { return "TWOHANDAXE"; }
            case 9: { return "MACE"; }
            case 10: { return "TWOHANDMACE"; }
            case 11: { return "ROD"; }
            case 12: { return "BOW"; }
            case 13: { return "KNUKLE"; }
            case 14: { return "INSTRUMENT"; }
            case 15: { return "WHIP"; }
            case 16: { return "BOOK"; }
            case 17: { return "CATARRH"; }
            case 18: { return "WPCLASS_GUN_HANDGUN"; }
            case 19: { return "WPCLASS_GUN_RIFLE"; }
            case 20: { return "WPCLASS_GUN_GATLING"; }
            case 21: { return "WPCLASS_GUN_SHOTGUN"; }
            case 22: { return "WPCLASS_GUN_GRANADE"; }
            case 23: { return "WPCLASS_SYURIKEN"; }
            case 24: { return "WPCLASS_TWOHANDROD"; }
            case 25: { return "WPCLASS_LAST"; }
        }
        return "null";
    }

    public static int[] table5a() { return EnumOrdinals.range(5); }
    public static int[] table5b() { return EnumOrdinals.range(5); }
    public static int[] table5c() { return EnumOrdinals.range(5); }

    // Next value in the cyclic 8-value order.
    public static final int table8Next(int index) {
        // Value 8 wraps to 1 before the table is read. Any other value v reads order[v], the entry
        // just after v's own position v - 1; for example v = 3 reads order[3]. Value 0 throws, and
        // values above 8 or below 0 fall outside the array.
        if (index == 8) {
            return 1;
        }
        int[] order = table8a();
        if (index == 0) {
            throw null;
        }
        return order[(index - 1) + 1];
    }

    // Previous value in the cyclic 8-value order.
    public static final int table8Prev(int index) {
        // Value 1 wraps to 8. Any other value v reads order[v - 2], the entry before its own
        // position, so v = 3 reads order[1]. Value 0 throws.
        if (index == 1) {
            return 8;
        }
        int[] order = table8a();
        if (index == 0) {
            throw null;
        }
        return order[(index - 1) - 1];
    }

    /** Loads the interface bitmap whose path is base, then the texture folder, then name. */
    public static Bitmap loadBitmap(StringBuilder base, String folder, String name, CoordinateSender sender, int sampleSize) {
        // The append changes the caller's builder, so base keeps folder and name after the call.
        // Reusing it without resetting would stack up the path.
        return sender.loadBitmap(base.append(folder).append(name).toString(), sampleSize);
    }

    /**
     * Categories 1..4 give names, and any other category throws.
     */
    public static String itemTypeName(int category) {
        switch (category) {
            case 1: { return "USABLE"; }
            case 2: { return "EQUIP"; }
            case 3: { return "ETC"; }
            case 4: { return "CART"; }
        }
        throw null;
    }

    /**
     * Only three directions exist. An unknown value gives the string "null" rather than throwing.
     */
    public static String directionName(int direction) {
        switch (direction) {
            case 1: { return "LEFT"; }
            case 2: { return "RIGHT"; }
            case 3: { return "UP"; }
        }
        return "null";
    }

    /**
     * Unknown channels throw, unlike directionName, which returns "null".
     */
    public static String channelName(int channel) {
        switch (channel) {
            case 1: { return "USER"; }
            case 2: { return "NOTICE"; }
            case 3: { return "RETURN"; }
        }
        throw null;
    }

    public static int packetId(int packetSet) {
        switch (packetSet) {
            // Sets 1..5 give fixed values that are neither consecutive nor ascending: set 2 gives
            // 2631 and set 3 gives 2630.
            case 1: { return 2595; }
            case 2: { return 2631; }
            case 3: { return 2630; }
            case 4: { return 2698; }
            case 5: { return 2700; }
        }
        throw null;
    }

    public static int linearIndex(int base, int stride, int slot, int field) {
        // Row-major offset: base 2, stride 10, slot 3 and field 1 give 2 * 10 + 3 + 1 = 24. The
        // int multiply wraps silently on overflow.
        return (base * stride) + slot + field;
    }

    public static String appendLabel(StringBuilder sb) {
        // The label is appended to the caller's builder, which keeps it. The returned string is
        // the builder's whole content, not the label alone.
        sb.append(AppContext.getLabel());
        return sb.toString();
    }

    public static Bitmap buildBitmap(StringBuilder sb, String prefix, String suffix, CoordinateSender sender, int id) {
        // Like loadBitmap, except that id is passed as the loader's second argument. The builder
        // keeps both suffixes afterwards.
        sb.append(prefix);
        sb.append(suffix);
        return sender.loadBitmap(sb.toString(), id);
    }

    public static void appendAndSetText(StringBuilder sb, int value, TextView view) {
        // The value is appended in decimal, and the whole builder content, not just the new
        // number, is the text.
        sb.append(value);
        String text = sb.toString();
        // With no view, the builder still keeps the appended value and the method returns before
        // any text is set.
        if (view == null) {
            new VectorGroup().setPivotY(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        view.setText(text);
    }

    // The same for a text value: appended, then the whole builder is shown in the view.
    public static void appendAndSetText(StringBuilder sb, String value, TextView view) {
        // The append happens even when view is null, so the builder's content is the same with or
        // without a view.
        sb.append(value);
        if (view != null) {
            view.setText(sb.toString());
        }
    }

    /**
     * Seven entries, the same count as the ids vendingTypeName accepts.
     */
    public static int[] table7() { return EnumOrdinals.range(7); }

    public static int[] table16() { return EnumOrdinals.range(16); }

    /**
     * Shields 1..5 give names, starting with NONE for 1, and any other value throws.
     */
    public static String shieldName(int shield) {
        switch (shield) {
            case 1: { return "NONE"; }
            case 2: { return "GUARD"; }
            case 3: { return "BUCKLER"; }
            case 4: { return "SHIELD"; }
            case 5: { return "MIRRORSHIELD"; }
        }
        throw null;
    }

    /**
     * Unknown results give the string "null".
     */
    public static String resultName(int result) {
        switch (result) {
            case 1: { return "FAIL"; }
            case 2: { return "SUCCESS"; }
            case 3: { return "FAIL_DATABASE"; }
        }
        return "null";
    }

    public static int sizeClass(int jobId) {
        // Job 0 throws. The listed ids give 1 or 2, and every other id, including negatives and
        // values above 20, gives 3. For example, 7 gives 1, 10 gives 2 and 4 gives 3.
        switch (jobId) {
            case 0: {
                throw null;
            }

            case 1: case 3: case 7: case 12: case 19: {
                return 1;
            }

            case 5: case 6: case 9: case 10: case 11: case 16: case 17: case 18: case 20: {
                return 2;
            }
        }
        return 3;
    }

    /**
     * The same 1..11 ids as tabName, with display titles instead. Unknown tabs throw.
     */
    public static String tabTitle(int tab) {
        switch (tab) {
            case 1: { return "Abilities"; }
            case 2: { return "Bank"; }
            case 3: { return "Chat"; }
            case 4: { return "Equipment"; }
            case 5: { return "Inventory"; }
            case 6: { return "Options"; }
            case 7: { return "Profile"; }
            case 8: { return "Quests"; }
            case 9: { return "Rodex"; }
            case 10: { return "Status"; }
            case 11: { return "Skills"; }
        }
        throw null;
    }

    /**
     * Thirty-one entries, one for each weapon value weaponName knows (1..31).
     */
    public static int[] table31() { return EnumOrdinals.range(31); }

    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        // order() sets the byte order on the caller's buffer itself, not on a copy. The float view
        // shares its content, starts at the buffer's current position and holds remaining() / 4
        // floats.
        FloatBuffer result = buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
        return result;
    }

    /**
     * Names match menuKind for ids 1..6, but an unknown id gives the string "null" here, where
     * menuKind throws.
     */
    public static String menuName(int menuId) {
        switch (menuId) {
            case 1: { return "GAMEMENU"; }
            case 2: { return "ITEM"; }
            case 3: { return "SKILL"; }
            case 4: { return "EMOTION"; }
            case 5: { return "HOMUN"; }
            case 6: { return "MERC"; }
        }
        return "null";
    }

    /**
     * Types 1..7 give names, and any other type gives the string "null".
     */
    public static String vendingTypeName(int type) {
        switch (type) {
            case 1: { return "NPCSHOP_BUYFROMNPC"; }
            case 2: { return "NPCSHOP_SELLTONPC"; }
            case 3: { return "VENDING"; }
            case 4: { return "CASHSHOP"; }
            case 5: { return "CHANGE_MATERIAL"; }
            case 6: { return "AUTOBUY"; }
            case 7: { return "NPCMARKET"; }
        }
        return "null";
    }

    public static int parseName(String name) {
        // A null name throws NullPointerException with the message "Name is null". Matching is
        // exact and case-sensitive, so "id" is rejected and only the spellings listed, such as
        // "MINHEIGTH", are accepted. Codes run from 1 to 74 in list order.
        Objects.requireNonNull(name, "Name is null");
        switch (name) {
            case "NO_VALID": return 1;
            case "ID": return 2;
            case "LAYOUT_WIDTH": return 3;
            case "LAYOUT_HEIGHT": return 4;
            case "PADDINGLEFT": return 5;
            case "PADDINGRIGHT": return 6;
            case "PADDINGTOP": return 7;
            case "PADDINGBOTTOM": return 8;
            case "PADDING": return 9;
            case "LAYOUT_MARGINLEFT": return 10;
            case "LAYOUT_MARGINRIGHT": return 11;
            case "LAYOUT_MARGINTOP": return 12;
            case "LAYOUT_MARGINBOTTOM": return 13;
            case "LAYOUT_MARGIN": return 14;
            case "BACKGROUND": return 15;
            case "ENABLED": return 16;
            case "SELECTED": return 17;
            case "CLICKABLE": return 18;
            case "SCALEX": return 19;
            case "SCALEY": return 20;
            case "MINWIDTH": return 21;
            case "MINHEIGTH": return 22;
            case "VISIBILITY": return 23;
            case "TAG": return 24;
            case "TEXT": return 25;
            case "TEXTCOLOR": return 26;
            case "TEXTCOLORHINT": return 27;
            case "TEXTSIZE": return 28;
            case "TEXTSTYLE": return 29;
            case "ELLIPSIZE": return 30;
            case "MAXLINES": return 31;
            case "GRAVITY": return 32;
            case "EMS": return 33;
            case "HINT": return 34;
            case "INPUTTYPE": return 35;
            case "LINES": return 36;
            case "TEXTAPPEARANCE": return 37;
            case "DRAWABLETOP": return 38;
            case "DRAWABLEBOTTOM": return 39;
            case "DRAWABLELEFT": return 40;
            case "DRAWABLERIGHT": return 41;
            case "BUTTON": return 42;
            case "SRC": return 43;
            case "SCALETYPE": return 44;
            case "ADJUSTVIEWBOUNDS": return 45;
            case "LAYOUT_ABOVE": return 46;
            case "LAYOUT_ALIGNBASELINE": return 47;
            case "LAYOUT_ALIGNBOTTOM": return 48;
            case "LAYOUT_ALIGNEND": return 49;
            case "LAYOUT_ALIGNLEFT": return 50;
            case "LAYOUT_ALIGNRIGHT": return 51;
            case "LAYOUT_ALIGNSTART": return 52;
            case "LAYOUT_ALIGNTOP": return 53;
            case "LAYOUT_ALIGNWITHPARENTIFMISSING": return 54;
            case "LAYOUT_BELOW": return 55;
            case "LAYOUT_RULE": return 56;
            case "LAYOUT_ALIGNPARENTBOTTOM": return 57;
            case "LAYOUT_ALIGNPARENTEND": return 58;
            case "LAYOUT_ALIGNPARENTLEFT": return 59;
            case "LAYOUT_ALIGNPARENTRIGHT": return 60;
            case "LAYOUT_ALIGNPARENTSTART": return 61;
            case "LAYOUT_ALIGNPARENTTOP": return 62;
            case "LAYOUT_CENTERHORIZONTAL": return 63;
            case "LAYOUT_CENTERINPARENT": return 64;
            case "LAYOUT_CENTERVERTICAL": return 65;
            case "LAYOUT_TOENDOF": return 66;
            case "LAYOUT_TOLEFTOF": return 67;
            case "LAYOUT_TORIGHTOF": return 68;
            case "LAYOUT_TOSTARTOF": return 69;
            case "LAYOUT_GRAVITY": return 70;
            case "LAYOUT_WEIGHT": return 71;
            case "SUM_WEIGHT": return 72;
            case "ORIENTATION": return 73;
            case "NUMCOLUMNS": return 74;
            default:
                // Any name not listed throws, and the message ends with the name as given.
                throw new IllegalArgumentException("No enum constant com.dallavan.andro.c_interface_property.NAME." + name);
        }
    }

    public static int[] table4() { return EnumOrdinals.range(4); }

    public static int[] table6() { return EnumOrdinals.range(6); }

    public static int[] table3d() { return EnumOrdinals.range(3); }
    public static int[] table3b() { return EnumOrdinals.range(3); }

    /**
     * Only 0 gives 1, and every other byte, including negative ones, gives 2. fromCode, by
     * contrast, gives 3 for a code of 2.
     */
    public static int boolToCode(byte value) {
        if (value == 0) {
            return 1;
        }
        return 2;
    }

    public static int[] table3f() { return EnumOrdinals.range(3); }
    public static int[] table3e() { return EnumOrdinals.range(3); }

    // The game menu's ids 1..11, in menu order; tabName and tabTitle name them.
    public static int[] table11() { return EnumOrdinals.range(11); }

    /**
     * Eighty entries, matching emoteName's 1..80.
     */
    public static int[] table80() { return EnumOrdinals.range(80); }
}
