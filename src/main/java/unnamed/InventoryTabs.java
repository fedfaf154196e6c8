package unnamed;

/**
 * The inventory tab an item type is listed on: 1 the items (usable ones and cards), 2 the
 * equipment, 3 everything else. Types are those ProtocolUtils.getItemTypeName names (1 to 20).
 */
public class InventoryTabs {
    public static int tabOf(int itemType) {
        switch (itemType) {
            case 1: // HEALING
            case 3: // USABLE
            case 7: // CARD
            case 12: // DELAYCONSUME
            case 19: // CASH
                return 1;
            case 5: // WEAPON
            case 6: // ARMOR
            case 9: // BOW
            case 10: // WEAPON_TWOHAND
            case 16: // GUN
                return 2;
            default:
                return 3;
        }
    }
}
