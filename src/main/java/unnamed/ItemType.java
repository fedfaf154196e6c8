package unnamed;

import java.util.ArrayList;

/**
 * The equipment locations, each with its bit in an item's location mask as the server sends it;
 * an item worn on several locations (a two-handed weapon, a top and middle headgear) has several
 * bits.
 */
public enum ItemType {
    HEAD_LOW(0x0001),
    WEAPON(0x0002),
    GARMENT(0x0004),
    ACCESSORY_LEFT(0x0008),
    ARMOR(0x0010),
    SHIELD(0x0020),
    SHOES(0x0040),
    ACCESSORY_RIGHT(0x0080),
    HEAD_TOP(0x0100),
    HEAD_MID(0x0200),
    COSTUME_HEAD_TOP(0x0400),
    COSTUME_HEAD_MID(0x0800),
    COSTUME_HEAD_LOW(0x1000),
    COSTUME_GARMENT(0x2000),
    AMMO(0x8000),
    SHADOW_ARMOR(0x10000),
    SHADOW_WEAPON(0x20000),
    SHADOW_SHIELD(0x40000),
    SHADOW_SHOES(0x80000),
    SHADOW_ACCESSORY_RIGHT(0x100000),
    SHADOW_ACCESSORY_LEFT(0x200000);

    public final int bit;

    ItemType(int bit) {
        this.bit = bit;
    }

    /** The locations whose bits are set in the mask, in the order above. */
    public static ItemType[] fromBits(int mask) {
        ArrayList<ItemType> types = new ArrayList<>();
        for (ItemType type : values()) {
            if ((mask & type.bit) != 0) types.add(type);
        }
        return types.toArray(new ItemType[0]);
    }

    /** The locations of an equipped item's location mask. */
    public static ItemType[] forSlot(int mask) {
        return fromBits(mask);
    }
}
