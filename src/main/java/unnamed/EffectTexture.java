package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A sprite (SPR with its ACT) or a plain image texture. The SPR holds palette-indexed frames
 * (infos, also read as frames), true-colour frames (argbFrames) and a 256-colour palette; the ACT
 * (config, also read as animation and actions) says how frames are laid out per action. A name is
 * resolved under data\sprite\ with ".spr"; type 1 marks a plain image made from pixels.
 */
public class EffectTexture extends CachedResource {
    public String source;
    public String paletteName;
    public boolean shared;
    public boolean mipmap;
    public boolean premultiplied;
    public boolean keepPixels;
    public int type;
    public int width;
    public int height;
    public int[] pixels;
    public int[] palette;
    public FrameInfo[] infos;
    public FrameInfo[] frames;
    public FrameInfo[] altFrames;
    public FrameInfo[] argbFrames;
    public ConfigHolder config;
    public ConfigHolder animation;
    public ConfigHolder actions;
    public ConfigHolder textureData;
    public byte[][] indexedData;
    public int[] frameWidths;
    public int[] frameHeights;
    public EffectTexture replacement;
    public int code;
    /** The message numbers the message sprite's frames stand for. */
    public int[] indices = new int[0];

    public EffectTexture() {
    }

    /** A sprite by name, loaded when prepare runs. */
    public EffectTexture(String path, boolean shared, boolean mipmap, boolean premultiplied) {
        this.name = path;
        this.source = path;
        this.shared = shared;
        this.mipmap = mipmap;
        this.premultiplied = premultiplied;
    }

    /** A texture rebuilt from pixels that are already decoded (type 1 when a size is given). */
    public EffectTexture(String path, String paletteName, boolean shared, int[] pixels, boolean mipmap, boolean premultiplied, int width, int height) {
        this.name = path;
        this.source = path;
        this.paletteName = paletteName;
        this.shared = shared;
        this.pixels = pixels;
        this.mipmap = mipmap;
        this.premultiplied = premultiplied;
        this.width = width;
        this.height = height;
        this.type = width > 0 && height > 0 ? 1 : 0;
    }

    @Override
    public String resolvePath(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".spr") || lower.endsWith(".bmp") || lower.endsWith(".tga")) {
            return "data\\sprite\\" + path;
        }
        return "data\\sprite\\" + path + ".spr";
    }

    /**
     * Reads an SPR: "SP", version (minor, major), the number of indexed and true-colour frames,
     * the frames (run-length coded zeros from version 2.1), and the palette at the end.
     */
    @Override
    public boolean decode(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length < 6 || data[0] != 'S' || data[1] != 'P') {
            return false;
        }
        buf.position(2);
        int minor = buf.get() & 0xFF;
        int major = buf.get() & 0xFF;
        int version = major * 10 + minor;
        int indexedCount = buf.getShort() & 0xFFFF;
        int argbCount = version >= 20 ? buf.getShort() & 0xFFFF : 0;
        indexedData = new byte[indexedCount][];
        frameWidths = new int[indexedCount + argbCount];
        frameHeights = new int[indexedCount + argbCount];
        for (int i = 0; i < indexedCount; i++) {
            int w = buf.getShort() & 0xFFFF;
            int h = buf.getShort() & 0xFFFF;
            frameWidths[i] = w;
            frameHeights[i] = h;
            byte[] out = new byte[w * h];
            if (version >= 21) {
                int size = buf.getShort() & 0xFFFF;
                int end = buf.position() + size;
                int k = 0;
                while (buf.position() < end && k < out.length) {
                    byte b = buf.get();
                    if (b == 0) {
                        int run = buf.get() & 0xFF;
                        k += run;
                    } else {
                        out[k++] = b;
                    }
                }
                buf.position(end);
            } else {
                buf.get(out);
            }
            indexedData[i] = out;
        }
        int[][] argb = new int[argbCount][];
        for (int i = 0; i < argbCount; i++) {
            int w = buf.getShort() & 0xFFFF;
            int h = buf.getShort() & 0xFFFF;
            frameWidths[indexedCount + i] = w;
            frameHeights[indexedCount + i] = h;
            int[] px = new int[w * h];
            for (int k = 0; k < px.length; k++) {
                int a = buf.get() & 0xFF;
                int b = buf.get() & 0xFF;
                int g = buf.get() & 0xFF;
                int r = buf.get() & 0xFF;
                px[k] = a << 24 | r << 16 | g << 8 | b;
            }
            argb[i] = px;
        }
        palette = new int[256];
        if (version >= 11 && data.length >= 1024) {
            buf.position(data.length - 1024);
            for (int i = 0; i < 256; i++) {
                // Kept as read (r, g, b, unused, little-endian); StringTable.toColor makes ARGB.
                palette[i] = buf.getInt();
            }
        }
        if (argbCount > 0) {
            pixels = argb[0];
        }
        infos = frames = new FrameInfo[indexedCount];
        argbFrames = altFrames = new FrameInfo[argbCount];
        for (int i = 0; i < indexedCount + argbCount; i++) {
            FrameInfo info = new FrameInfo();
            info.width = frameWidths[i];
            info.height = frameHeights[i];
            if (i < indexedCount) infos[i] = info; else argbFrames[i - indexedCount] = info;
        }
        AssetSource assets = AppContext.assets != null ? AppContext.assets.grf : null;
        // a sprite the cache loaded by name has no source of its own
        String path = source != null ? resolvePath(source) : name != null ? resolvePath(name) : null;
        if (assets != null && path != null && path.toLowerCase().endsWith(".spr")) {
            try {
                decodeActions(assets.read(path.substring(0, path.length() - 4) + ".act"));
            } catch (ResourceNotFoundException e) {
            }
        }
        return true;
    }

    /**
     * Reads the sprite's ACT: "AC", version (minor, major), the actions, each a list of frames
     * whose layers say which image sits where (offset, image, mirror, colour from 2.0, scale from
     * 2.0 with a separate y scale from 2.4, rotation and image kind from 2.0, size from 2.5), with
     * the frame's sound event (2.0) and anchors (2.3); then the sounds (2.1) and the delay of
     * each action in ticks of 24 ms (2.2, else 4).
     */
    public void decodeActions(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length < 16 || data[0] != 'A' || data[1] != 'C') {
            return;
        }
        buf.position(2);
        int minor = buf.get() & 0xFF;
        int major = buf.get() & 0xFF;
        int version = major * 10 + minor;
        int actionCount = buf.getShort() & 0xFFFF;
        buf.position(buf.position() + 10);
        ImageFrame[] list = new ImageFrame[actionCount];
        for (int a = 0; a < actionCount; a++) {
            ImageFrame action = new ImageFrame();
            int frameCount = buf.getInt();
            action.frames = new SpriteFrame[frameCount];
            for (int f = 0; f < frameCount; f++) {
                buf.position(buf.position() + 32);
                SpriteFrame frame = new SpriteFrame();
                int layerCount = buf.getInt();
                frame.layers = new PlayerStats[layerCount];
                for (int l = 0; l < layerCount; l++) {
                    PlayerStats layer = new PlayerStats(null);
                    layer.offsetX = buf.getInt();
                    layer.offsetY = buf.getInt();
                    layer.spriteIndex = buf.getInt();
                    layer.flipX = buf.getInt();
                    layer.colorBits = -1;
                    layer.sizeX = layer.sizeY = 1.0f;
                    if (version >= 20) {
                        layer.colorBits = buf.getInt();
                        layer.sizeX = layer.sizeY = buf.getFloat();
                        if (version >= 24) {
                            layer.sizeY = buf.getFloat();
                        }
                        layer.rotation = buf.getInt();
                        layer.argbIndex = buf.getInt();
                        if (version >= 25) {
                            layer.stat8 = buf.getInt();
                            layer.stat9 = buf.getInt();
                        }
                    }
                    frame.layers[l] = layer;
                    int top = layer.spriteIndex >= 0 && frameHeights != null && layer.spriteIndex < frameHeights.length
                            ? frameHeights[layer.spriteIndex] / 2 - layer.offsetY : 0;
                    action.maxHeight = Math.max(action.maxHeight, top);
                }
                if (version >= 20) {
                    buf.getInt();
                }
                if (version >= 23) {
                    int anchors = buf.getInt();
                    buf.position(buf.position() + anchors * 16);
                }
                action.frames[f] = frame;
            }
            action.scale = 4.0f;
            list[a] = action;
        }
        if (version >= 21) {
            int events = buf.getInt();
            buf.position(buf.position() + events * 40);
        }
        for (int a = 0; a < actionCount; a++) {
            if (version >= 22 && buf.remaining() >= 4) {
                list[a].scale = buf.getFloat();
            }
            list[a].duration = list[a].scale * 0.024f;
        }
        if (textureData == null) {
            textureData = new ConfigHolder();
        }
        textureData.setActions(list);
        config = animation = actions = textureData;
    }

    /** The pixels of the first frame as ARGB, or the pixels the texture was made from. */
    public int[] getPixels() {
        if (pixels != null) {
            return pixels;
        }
        if (indexedData == null || indexedData.length == 0 || palette == null) {
            return null;
        }
        byte[] first = indexedData[0];
        int[] out = new int[first.length];
        for (int i = 0; i < first.length; i++) {
            int index = first[i] & 0xFF;
            out[i] = index == 0 ? 0 : StringTable.toColor(palette[index]);
        }
        return out;
    }

    /** Takes over the frames and pixels of a rebuilt texture. */
    public void replaceWith(EffectTexture other) {
        this.replacement = other;
        this.pixels = other.pixels;
        this.palette = other.palette;
        this.indexedData = other.indexedData;
        this.frames = other.frames;
        this.altFrames = other.altFrames;
        this.argbFrames = other.argbFrames;
        this.width = other.width;
        this.height = other.height;
    }

    /**
     * Builds the single action of a texture made from pixels: one frame with one layer that
     * shows image 0 at the origin, unscaled.
     */
    public void initLayers() {
        if (textureData == null) {
            textureData = new ConfigHolder();
        }
        PlayerStats layer = new PlayerStats(null);
        layer.sizeX = 1.0f;
        layer.sizeY = 1.0f;
        layer.colorBits = -1;
        SpriteFrame frame = new SpriteFrame();
        frame.layers = new PlayerStats[] {layer};
        ImageFrame action = new ImageFrame();
        action.frames = new SpriteFrame[] {frame};
        action.scale = 4.0f;
        action.duration = action.scale * 0.024f;
        action.maxHeight = height;
        textureData.setActions(new ImageFrame[] {action});
        config = animation = actions = textureData;
    }

    public void prepare() {
        prepare(true);
    }

    public void unload() {
        indexedData = null;
        pixels = null;
        frames = null;
        altFrames = null;
        argbFrames = null;
        dispose();
    }

    public void copyFrom(EffectTexture other) {
        replaceWith(other);
    }

    public void load(byte[] data) {
        decode(data);
    }

    public void release() {
        unload();
    }

    public void close() {
        unload();
    }

    public void reset() {
        unload();
    }

    public void fail() {
        code++;
    }

    public void apply() {
        code++;
    }

    public void check() {
        code++;
    }

    public void bind() {
        code++;
    }

    public void logAnalytics(EffectTexture other) {
        code++;
    }

    public void attach(EffectTexture other) {
        replacement = other;
    }
}
