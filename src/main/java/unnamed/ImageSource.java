package unnamed;

import android.graphics.Bitmap;

/**
 * The images of the client data and the tables that name them: bitmaps are loaded by its own
 * loader thread, one after another, from the asset source at the chosen quality. It holds the
 * interface bitmaps that ClientUpdateTask loads and the name tables of items, skills and state
 * icons.
 */
public class ImageSource {
    public static final int MAX_SEX = 1;
    public static final int MAX_WEAPON_LAYER = 1;

    public final ActivityHelper activity;
    public final AssetSource assetSource;
    public final int quality;
    public final SerialExecutor loader = new SerialExecutor();
    public DataTables tables = new DataTables();
    /** The folders the images are read from, under both names they are read by. */
    public ImagePaths settings = new ImagePaths();
    public ImagePaths paths = settings;

    // Interface bitmaps.
    public Bitmap emptyBitmap;
    public Bitmap cardBitmap;
    public Bitmap mapBitmapSpecial;
    public Bitmap petBitmapDefault;

    // Name tables.
    public StringTable stringTable;
    public StringTable strings;
    public StringTable table;
    public Sprites itemNames = new Sprites();
    public ItemSource itemSource = new ItemSource();
    public ItemSource items = itemSource;
    public ItemRepository itemRepository = itemSource;
    public ClassDefinition classDefinition;
    /** The class, item and sound tables are read through the image source itself. */
    public ImageSource unitTypes = this;
    public ImageSource itemTable = this;
    public ImageSource soundTable = this;
    /** The hair styles found for each race, counted on first use. */
    public final java.util.HashMap<ImageKey, Integer> styleCounts = new java.util.HashMap<ImageKey, Integer>();

    public ImageSource(ActivityHelper activity, AssetSource assetSource, int quality) {
        this.activity = activity;
        this.assetSource = assetSource;
        this.quality = quality;
        this.tables.items = this.itemSource.items;
    }

    /** Runs the load on the loader thread. */
    public void execute(Runnable task) {
        this.loader.execute(task);
    }

    // Sprite names, relative to data\sprite\ as EffectTexture reads them: body\<class>,
    // head\[doram\]<sex>\<style>, <item folder>\<sex>\<item>, garment\[<class>\]<id>,
    // layer\<body|weapon>\<class>_<id>_<layer>, and 몬스터\<class id> for monsters.

    /** The sprite name of a player class; an unknown class draws as a novice. */
    public static String className(int classId) {
        ImageKey key = ImageKey.of(classId);
        return (key != null ? key : ImageKey.NOVICE).name;
    }

    /** The folder of a sex: 0 female, 1 male (MAX_SEX). */
    public static String sexName(int sex) {
        return sex == 0 ? "female" : "male";
    }

    public String getBodySpritePath(int classId, int style, int palette) {
        return "body\\" + className(classId);
    }

    public String getHeadSpritePath(ImageKey key, int sex, int style) {
        String race = key == ImageKey.SUMMONER ? "doram\\" : "";
        return "head\\" + race + sexName(sex) + "\\" + style;
    }

    /** A worn item (weapon, shield, headgear) by the sprite name of the item table. */
    public String getItemSpritePath(int itemId, int sex, int style) {
        String name = getSpriteName(itemId, false);
        return this.settings.itemSprites + "\\" + sexName(sex) + "\\" + (name != null ? name : String.valueOf(itemId));
    }

    public String getMonsterSpritePath(int classId) {
        return "몬스터\\" + classId;
    }

    /** The garment of the class when classOwn is set, else the garment every class shares. */
    public String getGarmentSpritePath(int garmentId, int classId, int style, boolean classOwn) {
        return classOwn ? "garment\\" + className(classId) + "\\" + garmentId : "garment\\" + garmentId;
    }

    /** The extra layer drawn over the body (body set) or the weapon. */
    public String getLayerPath(ImageKey key, boolean body, int id, int layer, int style) {
        String name = (key != null ? key : ImageKey.NOVICE).name;
        return "layer\\" + (body ? "body" : "weapon") + "\\" + name + "_" + id + "_" + layer;
    }

    /** The head a guild member's preview is drawn with: hair style x of the member's race. */
    public String resolveText(ImageKey key, short style, int frame) {
        return getHeadSpritePath(key, 1, style);
    }

    /**
     * The hair style the character maker steps to: wrapped into 1 to the number of head sprites
     * the data folder holds for the race.
     */
    public int next(ImageKey key, int style) {
        int count = styleCount(key);
        if (count < 1) return 1;
        while (style < 1) style += count;
        return (style - 1) % count + 1;
    }

    /** The number of consecutive hair styles, from 1, whose head sprite the data folder holds. */
    public synchronized int styleCount(ImageKey key) {
        Integer known = this.styleCounts.get(key);
        if (known != null) return known;
        int count = 0;
        try {
            while (this.assetSource != null
                    && this.assetSource.readBytes("data\\sprite\\" + getHeadSpritePath(key, 1, count + 1) + ".spr") != null) {
                count++;
            }
        } catch (ResourceNotFoundException e) {
        }
        this.styleCounts.put(key, count);
        return count;
    }

    /** The kind of unit a class is: player classes, monsters (1000 to 3999), else NPCs. */
    public UnitType forClass(int classId) {
        if (ImageKey.of(classId) != null) return UnitType.PC;
        if (classId >= 1000 && classId < 4000) return UnitType.MOB;
        return UnitType.NPC;
    }

    /** An item's sprite name: its name in the item table, the unidentified one for alt. */
    public String getSpriteName(int itemId, boolean alt) {
        ItemDef def = this.itemRepository.findItem(itemId);
        return def == null ? null : def.getName(!alt, true);
    }

    /** The kind of weapon a player attacks with: the weapon's, else the shield's. */
    public int sourceToClassKey(int weaponKey, int shieldKey) {
        return weaponKey != 0 ? weaponKey : shieldKey;
    }

    /** The attack sound of a weapon kind, under data\wav\. */
    public String getSoundForClass(int classKey) {
        return "_hit_" + classKey + ".wav";
    }

    /** The GAT type of the cell x, y of the map shown, or -1 outside it or without a map. */
    public int tileAt(int x, int y) {
        BattleView view = AppContext.battle;
        GatMap gat = view == null || view.mapLoader == null ? null : view.mapLoader.gatData;
        if (gat == null || gat.types == null || x < 0 || y < 0 || x >= gat.width || y >= gat.height) return -1;
        return gat.types[y * gat.width + x];
    }

    public int getTileType(int x, int y) {
        return tileAt(x, y);
    }

    public int getCellIndex(int x, int y) {
        return tileAt(x, y);
    }

    public int indexAt(int x, int y) {
        return tileAt(x, y);
    }

    /** Publishes the string table under all its names, here and in the tables. */
    public void setStrings(StringTable strings) {
        this.stringTable = this.strings = this.table = strings;
        this.tables.strings = strings;
    }
}
