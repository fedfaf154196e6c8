package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The session's resources: the string and item tables, the data files (assetSource, also read as
 * grf and files), the image source and icon loader, the texture atlas, cached bitmaps, and a
 * queue of GL work. The fields typed ResourceManager are this hub read under another name.
 * It also does the tinting of the app's bundled widget helpers: one shared instance
 * (getInstance) that resolves tint lists and applies them as colour filters.
 */
public class ResourceManager {
    // The hub under the names its parts were read by.
    public ResourceManager text = this;
    public ResourceManager texts = this;
    public ResourceManager tables = this;
    public ResourceManager data = this;
    public ResourceManager textures = this;
    public ResourceManager paths = this;
    public ResourceManager taskQueue = this;

    public StringTable strings;
    public StringTable stringTable;
    public ItemTable itemTable = new ItemTable();
    public ItemTable items;
    /** The skill names (the hub's skills table, read under this name by the skill windows). */
    public SkillNames names = new SkillNames();
    /** The job names, with the unit type of each job (the session reads them as names). */
    public ItemNameLookup jobs = new ItemNameLookup();
    public ItemRepository itemRepository;
    public ItemRepository itemRepo;
    public NameTable nameTable;
    public MakeableRaceSettings raceConfig;
    public AssetSource assetSource;
    public AssetSource grf;
    public AssetSource files;
    public ImageSource imageSource;
    public StateIconLoader iconLoader;
    public TexturePacker atlas;
    public MessageView messageView;
    /** The texture folder under data\texture of the current interface. */
    public String texturePath;
    public HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    public Bitmap placeholderBitmap;

    /** Makes the strings table the one read under both names. */
    public void setStrings(StringTable table) {
        this.strings = table;
        this.stringTable = table;
    }

    /** Makes the data files the ones read under all three names. */
    public void setAssetSource(AssetSource source) {
        this.assetSource = source;
        this.grf = source;
        this.files = source;
    }

    /** The icon path of an item (collection: its large picture), from the interface tables. */
    public String getImagePath(int itemId, boolean identified, boolean collection) {
        return AppContext.imageSource.tables.itemPath(itemId, identified, collection);
    }

    /** Runs the task on the GL thread when the game view is up, here otherwise. */
    public void enqueue(Runnable task) {
        ActivityHelper activity = AppContext.activity;
        if (activity != null && activity.glView != null) {
            activity.glView.queueEvent(task);
        } else {
            task.run();
        }
    }

    /** The texture of the given name and palette column, loaded at once. */
    public EffectTexture loadTexture(String name, int column, int row, boolean shared) {
        return new EffectTexture(name + (column != 0 || row != 0 ? ":" + column + ":" + row : ""), shared, false, false);
    }

    /** Puts the tiles, row by row, into one bitmap of columns across and rows down. */
    public Bitmap combine(ArrayList<Bitmap> tiles, int columns, int rows) {
        if (tiles.isEmpty()) {
            return null;
        }
        int tileWidth = tiles.get(0).getWidth();
        int tileHeight = tiles.get(0).getHeight();
        Bitmap out = Bitmap.createBitmap(tileWidth * columns, tileHeight * rows, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        for (int i = 0; i < tiles.size() && i < columns * rows; i++) {
            canvas.drawBitmap(tiles.get(i), (i % columns) * tileWidth, (i / columns) * tileHeight, null);
        }
        return out;
    }

    // The guard branches' members: they keep what they were called with.
    public int lastCode;
    public boolean flag;
    public ResourceRequest missing;

    public void load(int code, boolean flag) {
        this.lastCode = code;
        this.flag = flag;
    }

    public void reportMissing(ResourceRequest request, int code) {
        this.missing = request;
        this.lastCode = code;
    }

    // Tinting for the bundled widget helpers.

    public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;
    private static ResourceManager shared;

    public static synchronized ResourceManager getInstance() {
        if (shared == null) {
            shared = new ResourceManager();
        }
        return shared;
    }

    /** The colour state list of the resource, or null when it is not one. */
    public ColorStateList getTintList(Context context, int resId) {
        try {
            return context.getResources().getColorStateList(resId, context.getTheme());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Applies the tint for the drawable's state, or clears the filter when there is none. */
    public static void applyTint(Drawable drawable, CompoundDrawableTint tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList list = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : defaultTintMode;
            if (list == null || mode == null) {
                drawable.clearColorFilter();
            } else {
                int color = list.getColorForState(state, 0);
                drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
            }
        } else {
            drawable.clearColorFilter();
        }
    }
}
