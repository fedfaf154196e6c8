package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import org.keplerproject.luajava.LuaState;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The resource hub: the data folder (assetSource, also read as grf), the image settings
 * (imageSource), the string and name tables, the interface bitmaps that ClientUpdateTask loads,
 * and the caches of decoded bitmaps, textures and sounds. The activity makes one and publishes it
 * under every name it is read by; the sub-holders read as tables, text, localization, db and
 * registry are the hub itself.
 */
public class CoordinateSender extends ClientDownloader {

    /** Textures by path, shared by all maps; FileSyncTask frees the unused ones. */
    public static final HashMap<String, EffectTexture> files = new HashMap<>();
    /** Texture layers by name. */
    public static final HashMap<String, LayerInfo> layers = new HashMap<>();

    public AssetSource assetSource;
    public AssetSource grf;
    public ImageSource imageSource;
    public ImageSource source;
    public ImageSource config;
    public ResourceManager resources;
    public KeyTable keyTable = new KeyTable();
    public ErrorPacketJ state;
    public GlMatrix mappings;
    /** The resource name table (data\resnametable.txt): file names the client reads under another name. */
    public NameTableLoader resNames;
    /** The map name table (data\\mapnametable.txt): the names maps are shown by. */
    public NameTableLoader mapNames;
    /** The metal items (data\\metalprocessitemlist.txt). */
    public MetalProcessItemList metalItems;
    public Inventory inventory;
    public TrackList trackList;
    public MessageView messageView;

    // The sub-holders are the hub itself.
    public CoordinateSender tables = this;
    public CoordinateSender text = this;
    public CoordinateSender localization = this;
    public CoordinateSender db = this;
    public CoordinateSender registry = this;

    public StringTable strings;
    public StringTable stringTable;
    public MessageTable messageTable;

    public HashMap<Integer, String> labels = new HashMap<>();
    public HashMap<Integer, String> nameById = new HashMap<>();
    public HashMap<Integer, String> nameMap = nameById;
    public HashMap<Integer, String> names = new HashMap<>();
    public HashMap<Integer, StatusList> statuses = new HashMap<>();
    public HashMap<Integer, StatusList> statusLists = statuses;
    public HashMap<Integer, CacheEntry> cache = new HashMap<>();
    /** Decoded sounds by file name. */
    public HashMap<String, Object> entries = new HashMap<>();
    /** Decoded bitmaps by path. */
    public HashMap<String, Bitmap> bitmaps = new HashMap<>();
    /** Item icons by item id. */
    public HashMap<Integer, Bitmap> icons = new HashMap<>();

    /** The master server's answers are waited for on this lock. */
    public final Object lock = new Object();
    /** The skill list's icons by glyph index. */
    public final ByteGlyphs glyphs = new ByteGlyphs(this);

    // Interface bitmaps loaded by ClientUpdateTask.
    public Bitmap shopBitmap;
    public Bitmap buyingShopBitmap;
    public Bitmap chatOpenBitmap;
    public Bitmap chatCloseBitmap;
    public Bitmap fontBitmap;
    public Bitmap bdBitmap;
    public Bitmap cashShopBitmap;
    public Bitmap disableCardSlot;
    public Bitmap emptyCardSlot;
    public Bitmap[] commButtons;
    public Bitmap[] itemsButtons;
    public Bitmap[] profileButtons;
    public Bitmap[] skillButtons;
    public Bitmap[] statusButtons;
    public Bitmap[] equipButtons;
    public Bitmap[] optionButtons;
    public Bitmap[] abilButtons;
    public Bitmap[] chatIcons;
    public Bitmap[] inventoryIcons;
    public Bitmap[] profileIcons;
    public Bitmap[] skillsIcons;
    public Bitmap[] statusIcons;
    public Bitmap[] equipIcons;
    public Bitmap[] optionIcons;
    public Bitmap[] extraIcons;
    public Bitmap currentIcon;
    public Bitmap missingIcon;
    public Bitmap ngIcon;
    public Bitmap activeIcon;
    public Bitmap inactiveIcon;

    // Cursor sprites made when a map loads.
    public Sprite sprite7;
    public Sprite sprite17;
    public Sprite sprite19;
    public Sprite sprite22;

    // What the last send calls carried.
    public ArrayList<Object[]> sent = new ArrayList<>();
    public int x;
    public int y;
    public boolean failed;

    public CoordinateSender() {
    }

    /** Sets the data folder under both its names. */
    public void setAssetSource(AssetSource assets) {
        this.assetSource = assets;
        this.grf = assets;
    }

    /** Sets the image settings under all their names; their item table is the item views' too. */
    public void setImageSource(ImageSource images) {
        this.imageSource = images;
        this.source = images;
        this.config = images;
        this.itemRepository = images.itemRepository;
        // The message table of the data check goes with the images to every reader.
        this.strings = this.stringTable = StringTable.instance;
        images.setStrings(this.strings);
    }

    /**
     * Reads a BMP from the data folder and decodes it; magenta (255, 0, 255) becomes transparent,
     * as in every interface image of the client. sampleSize 1 keeps the full size. Decoded bitmaps
     * are kept by path. A missing file gives null.
     */
    public Bitmap loadBitmap(String path, int sampleSize) {
        String key = path.replace('/', '\\').toLowerCase();
        if (sampleSize > 1) key = key + "@" + sampleSize;
        synchronized (this.bitmaps) {
            Bitmap cached = this.bitmaps.get(key);
            if (cached != null) return cached;
        }
        AssetSource assets = this.assetSource;
        if (assets == null) return null;
        byte[] data;
        try {
            data = assets.read(path);
        } catch (ResourceNotFoundException e) {
            return null;
        }
        if (data == null || data.length == 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) return null;
        bitmap = clearMagenta(bitmap);
        synchronized (this.bitmaps) {
            this.bitmaps.put(key, bitmap);
        }
        return bitmap;
    }

    public Bitmap loadBitmap(String path) {
        return loadBitmap(path, 1);
    }

    public Bitmap load(String path) {
        return loadBitmap(path, 1);
    }

    public Bitmap load(String path, int sampleSize) {
        return loadBitmap(path, sampleSize);
    }

    public Bitmap loadBitmapFromPath(String path) {
        return loadBitmap(path, 1);
    }

    public Bitmap loadBitmapFromPath(String path, int sampleSize) {
        return loadBitmap(path, sampleSize);
    }

    /**
     * The palette a sprite is redrawn with: of the class's body (body true) or of the hair style
     * (data\palette\body\<class>_<sex>_<n>.pal, data\palette\head\<sex>\<style>_<n>.pal),
     * its 256 colours (r, g, b, unused) as the pixels of the image. Null pixels when the data
     * folder lacks it, so the sprite's own palette is used.
     */
    public Image load(ImageKey key, boolean body, short style, int palette, int sex, boolean quiet, boolean shared) {
        String sexName = ImageSource.sexName(sex);
        String path = body
                ? "data\\palette\\body\\" + (key != null ? key : ImageKey.NOVICE).name + "_" + sexName + "_" + palette + ".pal"
                : "data\\palette\\head\\" + sexName + "\\" + style + "_" + palette + ".pal";
        Image image = new Image();
        AssetSource assets = this.assetSource;
        byte[] data = null;
        try {
            data = assets != null ? assets.read(path) : null;
        } catch (ResourceNotFoundException e) {
        }
        if (data != null && data.length >= 1024) {
            image.pixels = new int[256];
            for (int i = 0; i < 256; i++) {
                image.pixels[i] = 0xFF000000 | (data[i * 4] & 0xFF) << 16 | (data[i * 4 + 1] & 0xFF) << 8 | (data[i * 4 + 2] & 0xFF);
            }
            image.size = 256;
        }
        return image;
    }

    /** An interface image named without folder or extension, from the interface texture folder. */
    public Bitmap loadBitmapByName(String name) {
        return loadBitmap("data\\texture\\" + textureFolder() + "\\" + name + ".bmp", 1);
    }

    /**
     * The icon of an item by its view id, from the item folder of the interface textures; the
     * resource name comes from the name table (nameById). identified false takes the unidentified
     * name kept under the negative id. Icons are kept by id.
     */
    public Bitmap getBitmap(int itemId, boolean identified) {
        int key = identified ? itemId : -itemId;
        synchronized (this.icons) {
            Bitmap cached = this.icons.get(key);
            if (cached != null) return cached;
        }
        String name = this.nameById.get(key);
        if (name == null) name = this.nameById.get(itemId);
        if (name == null) return null;
        Bitmap bitmap = loadBitmap("data\\texture\\" + textureFolder() + "\\item\\" + name + ".bmp", 1);
        if (bitmap != null) {
            synchronized (this.icons) {
                this.icons.put(key, bitmap);
            }
        }
        return bitmap;
    }

    public Bitmap loadBitmap(int itemId, boolean identified) {
        return getBitmap(itemId, identified);
    }

    /** The skills by id, with their names and icons. */
    public SkillNames skills = new SkillNames();
    /** Texts by id (skill names and the like) shown over units. */
    public TextTable textTable = new TextTable();

    /** The path of a skill's icon: its resource name from the name table, in the item folder. */
    public String iconPath(int iconId) {
        String name = this.nameById.get(iconId);
        return "data\\texture\\" + textureFolder() + "\\item\\" + (name != null ? name : String.valueOf(iconId)) + ".bmp";
    }

    /** Decodes a texture of the data folder by its number, data\texture\<n>.bmp. */
    public Bitmap decode(int texture) {
        return loadBitmap("data\\texture\\" + texture + ".bmp", 1);
    }

    /** A bitmap of a texture's pixels (a sprite's first frame); null when it has none. */
    public Bitmap decode(EffectTexture texture) {
        if (texture == null) return null;
        int[] pixels = texture.getPixels();
        int w = texture.width, h = texture.height;
        if (texture.pixels == null && texture.frameWidths != null && texture.frameWidths.length > 0) {
            w = texture.frameWidths[0];
            h = texture.frameHeights[0];
        }
        if (pixels == null || w <= 0 || h <= 0 || pixels.length < w * h) return null;
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * An empty square bitmap of the given size that the font and window textures are drawn into;
     * filtered ones are ARGB, the others keep the 16-bit format.
     */
    public Bitmap loadTexture(int size, boolean alpha) {
        return Bitmap.createBitmap(size, size, alpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
    }

    /** Runs a loading task off the UI thread, on the background executor. */
    public void runAsync(Runnable task) {
        AppContext.executor.execute(task);
    }

    /** The item table the inventory's item views name their items with. */
    public ItemRepository itemRepository = new ItemRepository();

    /** The key of an item's icon in the hub's bitmap cache: the path the icon is loaded from. */
    public String getIconKey(int itemId, boolean identified, boolean collection) {
        return AppContext.imageSource.tables.itemPath(itemId, identified, collection);
    }

    /** The emblem of a guild from the emblem cache, null until the server has sent it. */
    public Bitmap buildBitmap(int guildId, int emblemId) {
        DataCache emblems = AppContext.cache;
        if (emblems == null) return null;
        return emblems.get(guildId, emblemId);
    }

    /** Draws the icon of a unit's action id into a bitmap of the given size. */
    public Bitmap render(Unit unit, int id, OffsetPoint size) {
        Bitmap icon = getBitmap(id, true);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, size.x), Math.max(1, size.y), Bitmap.Config.ARGB_8888);
        if (icon != null) {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(icon, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return bitmap;
    }

    /** A sprite of the unit showing the given action, drawn at offset. */
    public Sprite createSprite(Object unit, int action, OffsetPoint offset) {
        Sprite sprite = new Sprite(unit);
        sprite.action = action;
        sprite.offset = offset;
        return sprite;
    }

    /** A message of the message table by its number. */
    public String getMessage(int id) {
        StringTable table = this.strings;
        if (table == null) return "";
        return table.getString(id);
    }

    /** Keeps a decoded sound under its file name. */
    public void put(String name, Object sound) {
        synchronized (this.entries) {
            this.entries.put(name, sound);
        }
    }

    /** Runs a Lua chunk in the given state; a chunk that does not parse throws LuaParseException. */
    public static void load(LuaState lua, byte[] chunk) throws LuaParseException {
        runScript(lua, chunk);
    }

    public static void loadScript(LuaState lua, byte[] chunk) throws LuaParseException {
        runScript(lua, chunk);
    }

    /** Runs a script read whole from a stream; the stream is closed. */
    public static void runScript(LuaState lua, java.io.InputStream in) throws LuaParseException {
        if (in == null) return;
        byte[] chunk;
        try (java.io.InputStream stream = in) {
            chunk = FileUtil.readAll(stream);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        runScript(lua, chunk);
    }

    public static void runScript(LuaState lua, byte[] chunk) throws LuaParseException {
        if (chunk == null) return;
        int status = lua.LloadBuffer(chunk, "chunk");
        if (status == 0) {
            status = lua.pcall(0, 0, 0);
        }
        if (status != 0) {
            throw new LuaParseException(lua);
        }
    }

    // The interface texture folder of the image settings.
    public String textureFolder() {
        ImageSource images = this.imageSource;
        if (images == null || images.settings == null || images.settings.textures == null) {
            return "interface";
        }
        return images.settings.textures.folder;
    }

    public static Bitmap clearMagenta(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean any = false;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            if (Color.red(p) > 0xF0 && Color.green(p) < 0x10 && Color.blue(p) > 0xF0) {
                pixels[i] = 0;
                any = true;
            }
        }
        if (!any) return bitmap;
        Bitmap out = bitmap.isMutable() && bitmap.getConfig() == Bitmap.Config.ARGB_8888
                ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // The calls below only record what they were given.
    public void send(Object... values) {
        this.sent.add(values);
    }

    public void sendPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void sendCoordinates(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void reject(int x, int y) {
        this.x = x;
        this.y = y;
        this.failed = true;
    }

    public void setEntry(Object entry, int index) {
        this.sent.add(new Object[]{entry, index});
    }

    public void dispatch(Object target, int code) {
        this.sent.add(new Object[]{target, code});
    }

    public void fail() {
        this.failed = true;
    }

    public void fail(int code, boolean value) {
        this.failed = true;
        this.x = code;
    }
}
