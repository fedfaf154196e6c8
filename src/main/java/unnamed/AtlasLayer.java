package unnamed;

/**
 * One page of a texture atlas. Space is handed out bottom-left first along a skyline (the filled
 * height of each pixel column); cache holds the palette index of every texel and pixelCache the
 * palette slot each texel uses.
 */
public class AtlasLayer {
    public final TexturePacker packer;
    public int width;
    public int height;
    public int[] skyline;
    public byte[] cache;
    public int[] pixelCache;
    public boolean dirty;

    public AtlasLayer(TexturePacker packer, int width, int height) {
        this.packer = packer;
        this.width = width;
        this.height = height;
        this.skyline = new int[width];
        this.cache = new byte[width * height];
        this.pixelCache = new int[width * height];
    }

    /**
     * Finds the lowest free place for a w by h block, as y << 14 | x, or -1 when the layer has no
     * room for it.
     */
    public static int findSpace(AtlasLayer layer, int w, int h) {
        if (w > layer.width || h > layer.height) {
            return -1;
        }
        int bestX = -1;
        int bestY = Integer.MAX_VALUE;
        int[] skyline = layer.skyline;
        for (int x = 0; x + w <= layer.width; x++) {
            int top = 0;
            for (int i = x; i < x + w; i++) {
                if (skyline[i] > top) {
                    top = skyline[i];
                    if (top >= bestY) {
                        break;
                    }
                }
            }
            if (top < bestY) {
                bestY = top;
                bestX = x;
            }
        }
        if (bestX < 0 || bestY + h > layer.height) {
            return -1;
        }
        return bestY << 14 | bestX;
    }

    /**
     * Doubles the layer (the narrower side first) until it holds a w by h block, keeping what it
     * holds; a layer at the packer's maximum size stays as it is.
     */
    public static void expand(AtlasLayer layer, int w, int h) {
        int newWidth = layer.width;
        int newHeight = layer.height;
        int max = layer.packer.maxSize;
        do {
            if (newWidth <= newHeight && newWidth < max) {
                newWidth *= 2;
            } else if (newHeight < max) {
                newHeight *= 2;
            } else if (newWidth < max) {
                newWidth *= 2;
            } else {
                break;
            }
        } while (newWidth < w || newHeight < h);
        if (newWidth == layer.width && newHeight == layer.height) {
            return;
        }
        byte[] cache = new byte[newWidth * newHeight];
        int[] pixelCache = new int[newWidth * newHeight];
        if (layer.cache != null) {
            for (int y = 0; y < layer.height; y++) {
                System.arraycopy(layer.cache, y * layer.width, cache, y * newWidth, layer.width);
                System.arraycopy(layer.pixelCache, y * layer.width, pixelCache, y * newWidth, layer.width);
            }
        }
        int[] skyline = new int[newWidth];
        System.arraycopy(layer.skyline, 0, skyline, 0, layer.width);
        layer.skyline = skyline;
        layer.cache = cache;
        layer.pixelCache = pixelCache;
        layer.width = newWidth;
        layer.height = newHeight;
        layer.dirty = true;
    }

    /** Marks a w by h block at x, y as taken. */
    public void place(int x, int y, int w, int h, boolean keepClean) {
        for (int i = x; i < x + w && i < width; i++) {
            if (skyline[i] < y + h) {
                skyline[i] = y + h;
            }
        }
        dirty = !keepClean;
    }

    /** Copies a block of palette indices in, each texel using the given palette slot. */
    public void write(byte[] indices, int x, int y, int w, int h, int paletteSlot) {
        if (cache == null) {
            return;
        }
        for (int row = 0; row < h; row++) {
            System.arraycopy(indices, row * w, cache, (y + row) * width + x, w);
            for (int col = 0; col < w; col++) {
                pixelCache[(y + row) * width + x + col] = paletteSlot;
            }
        }
        dirty = true;
    }
}
