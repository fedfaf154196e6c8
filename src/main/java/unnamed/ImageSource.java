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
    public Sprites itemNames;
    public ItemRepository itemRepository;
    public ItemSource itemSource;
    public ItemSource items;
    public ClassDefinition classDefinition;

    public ImageSource(ActivityHelper activity, AssetSource assetSource, int quality) {
        this.activity = activity;
        this.assetSource = assetSource;
        this.quality = quality;
    }

    /** Runs the load on the loader thread. */
    public void execute(Runnable task) {
        this.loader.execute(task);
    }

    /** Publishes the string table under all its names, here and in the tables. */
    public void setStrings(StringTable strings) {
        this.stringTable = this.strings = this.table = strings;
        this.tables.strings = strings;
    }
}
