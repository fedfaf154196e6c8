package unnamed;

import java.util.HashMap;

/**
 * The tables the interface reads names and icons from: strings, skills, state icons and item
 * descriptions, and the window of the companion.
 */
public class DataTables {
    public StringTable strings;
    public SkillTable skillTable = new SkillTable();
    public StateIconTable stateIcons = new StateIconTable();
    /** The item descriptions by item id (the item table's, set by ImageSource); read as itemInfo. */
    public HashMap<Integer, ? extends ItemInfo> items = new HashMap<Integer, ItemInfo>();
    public DataTables itemInfo = this;
    public CompanionWindow companionWindow;

    /** The path of an icon bitmap: data\texture\<interface folder>\item\<name>.bmp. */
    public String resolve(String name) {
        if (name == null) return null;
        return "data\\texture\\" + AppContext.coordinateSender.textureFolder() + "\\item\\" + name + ".bmp";
    }

    public ItemInfo getItemInfo(int id) {
        return this.items.get(id);
    }

    /**
     * The icon path of an item, by its resource name from the name table (the unidentified name is
     * kept under the negative id); collection gives the large picture of the item window.
     */
    public String itemPath(int id, boolean identified, boolean collection) {
        HashMap<Integer, String> names = AppContext.coordinateSender.nameById;
        String name = names.get(identified ? id : -id);
        if (name == null) name = names.get(id);
        if (name == null) return null;
        if (collection) {
            return "data\\texture\\" + AppContext.coordinateSender.textureFolder() + "\\collection\\" + name + ".bmp";
        }
        return resolve(name);
    }
}
