package unnamed;

/**
 * The inventory tab of each item type the server sends (the type number is the index): 1 usable
 * (healing, usable, delayed, cash), 2 equipment (armour, weapons, pet armour, ammunition, shadow
 * gear), 3 the rest.
 */
public class ItemCategory {
    public static final int USABLE = 1;
    public static final int EQUIP = 2;
    public static final int ETC = 3;

    public static final int[] BY_SERVER_TYPE = {
            USABLE, ETC, USABLE, ETC, EQUIP, EQUIP, ETC, ETC, EQUIP, ETC,
            EQUIP, USABLE, EQUIP, ETC, ETC, ETC, ETC, ETC, USABLE
    };

    public static int[] all() {
        return BY_SERVER_TYPE;
    }
}
