/*
 * Packs named textures into atlas layers, storing each as one palette-index byte per pixel plus a
 * 256-color palette kept in a grid of slots. addEntry drives the flow: it grows layer 0 to the
 * unscaled size, returns any entry already stored under the name, optionally downsamples, and
 * produces indices by copying or by quantize. It then takes a packed position from findSpace,
 * reserves it in that layer, registers the palette through addPalette and records the entry in the
 * name map and the sorted entries array. addEntry and addPalette lock on this instance, and
 * indexBuffer is scratch shared by every addEntry call.
 */
package unnamed;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;

public class TexturePacker extends TextureRegistry implements RangeOwner {
    /**
     * Index 0 is the base layer that addEntry and findSpace grow; findSpace fills any null later
     * slot with a layer of layer 0's size.
     */
    public AtlasLayer[] layers;
    /**
     * Divisor used when addEntry gets a scaleFactor below 1; the constructor forces it to at least
     * 1.
     */
    public int defaultScale;
    /**
     * Dimension quoted in findSpace's failure message; a non-positive constructor value becomes
     * DEFAULT_SIZE.
     */
    public int maxSize;
    /**
     * The constructor puts extraValue at index 0; index 1 stays 0.
     */
    public int[] extraValues; // size 2
    public int edge;
    /**
     * A name already present makes addEntry return the stored entry instead of adding another.
     */
    public HashMap<String, TextureEntry> entriesByName; // initialized with capacity 30
    /**
     * Grows by one element per added entry and is re-sorted with PackedKeyComparator after every
     * insert.
     */
    public TextureEntry[] entries;
    /**
     * Holds only palettes added with a non-null key, so they can be shared and reference-counted.
     */
    public HashMap<String, RangeEntry> palettes; // initialized with capacity 30
    /**
     * Grid flattened to gridCols * gridRows cells; a texture's palette index is its cell index.
     */
    public RangeEntry[] paletteSlots;
    public int gridCols;   // number of palette “rect‑like” slots horizontally
    public int gridRows;   // number of palette “rect‑like” slots vertically
    public int minWidth;   // smallest entry width
    public int minHeight;  // smallest entry height
    public boolean dirty = false;
    public static int DEFAULT_SIZE = 4096;
    public byte[] indexBuffer; // reused scratch buffer for palette indices

    public TexturePacker(int defaultScale, int initSize, int maxSize, boolean dirty, int extraValue, int edge) {
        int[] initValues = {edge, extraValue};
        this.dirty = false;
        this.entriesByName = new HashMap<>(30);
        this.palettes = new HashMap<>(30);

        // Rounds initSize up to a power of two no smaller than 32: initSize 100 goes 32, 64, 128,
        // and any initSize up to 32 stays 32.
        int size = 32;
        while (size < initSize) {
            size <<= 1;
        }

        // Handle scaling factor: if non‑positive, use 1 (no scaling)
        if (defaultScale <= 0) {
            defaultScale = 1;
        }
        this.defaultScale = defaultScale;

        // Maximum texture dimension (used to limit atlas growth)
        if (maxSize <= 0) {
            maxSize = DEFAULT_SIZE;   // 4096
        }
        this.maxSize = maxSize;

        this.gridCols = 1;
        this.gridRows = 1;

        this.layers = new AtlasLayer[1];  // only one layer allocated initially
        this.layers[0] = new AtlasLayer(this, size, size); // first atlas layer (size x size)

        // size is 2
        this.extraValues = new int[2];
        // Only extraValue, held at initValues[1], is copied, into extraValues[0].
        System.arraycopy(initValues, 1, this.extraValues, 0, 1);
        this.edge = initValues[0];

        // Create initial palette grid (size = gridCols * gridRows)
        this.paletteSlots = new RangeEntry[this.gridCols * this.gridRows];
    }

    public TextureEntry addBytes(byte[] paletteIndices, int[] paletteColors, int width, int height, String name) {
        return this.addBytes(paletteIndices,  paletteColors,  width,  height,  name, null);
    }

    public TextureEntry addBytes(byte[] paletteIndices, int[] paletteColors, int width, int height, String name, String key) {
        int[] pixels = new int[paletteIndices.length];

        // The & 0xff turns each signed byte into an index from 0 to 255, so a stored -56 becomes
        // 200.
        for(int i = 0; i < paletteIndices.length; ++i) {
            pixels[i] = paletteIndices[i] & 0xff;
        }

        // A non-null palette sends addEntry down its copy path, and isRaw false makes addPalette
        // normalize each color.
        return this.addEntry(pixels, paletteColors, width, height, name, key, false, this.defaultScale);
    }

    public boolean contains(String entry) {
        // After clear the map is null, so lookups report false instead of failing.
        if (this.entriesByName == null) {
            (new TableCipher()).run();
            return false;
        } else {
            return this.entriesByName.get(entry) != null;
        }
    }

    public TextureEntry getEntry(String name) {
        return this.entriesByName.get(name);
    }

    public TextureEntry add(int[] pixels, int[] paletteColors, int width, int height, String name) {
        // No key is passed, so this entry's palette is never shared.
        return this.addEntry(pixels, paletteColors, width, height, name, (String)null, false, this.defaultScale);
    }

    /**
     * Adds a texture given as colors with a separate alpha byte per pixel: each alpha replaces the
     * top byte of its color before the texture is packed and its palette built.
     */
    public TextureEntry addTexture(int[] colors, byte[] alphas, int width, int height, String name) {
        int[] pixels = new int[colors.length];
        for (int i = 0; i < colors.length; ++i) {
            // Alpha 0x80 with color 0x12345678 gives 0x80345678; alphas must be at least as long
            // as colors.
            pixels[i] = (alphas[i] & 0xff) << 24 | (colors[i] & 0xffffff);
        }
        // A null palette makes addEntry quantize the colors into a palette of its own.
        return this.add(pixels, null, width, height, name);
    }

    /** Adds a texture given as palette indices and its palette, as addBytes. */
    public TextureEntry addTexture(byte[] paletteIndices, int[] paletteColors, int width, int height, String name, String key) {
        return this.addBytes(paletteIndices, paletteColors, width, height, name, key);
    }

    /** The same as addTexture(colors, alphas, ...). */
    public TextureEntry register(int[] colors, byte[] alphas, int width, int height, String name) {
        return this.addTexture(colors, alphas, width, height, name);
    }

    public boolean hasTexture(String name) {
        return this.contains(name);
    }

    public TextureEntry find(String name) {
        return this.getEntry(name);
    }

    /**
     * Afterwards contains returns false, and addEntry or addPalette fail on the null maps.
     */
    public void clear() {
        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].cache = null;
            this.layers[i].pixelCache = null;
        }

        this.entriesByName = null;
        this.entries = null;
        this.palettes = null;
        this.paletteSlots = null;
    }

    /**
     * Returns x in bits 0 to 13, y in bits 14 to 27 and the layer from bit 28 up, as addEntry
     * decodes it; a layer-0 hit carries 0 there, so it is returned unshifted.
     */
    public final int findSpace(int w, int h) {
        int index = AtlasLayer.findSpace(this.layers[0], w, h);
        if (index != -1) {
            return index;
        } else {
            // Layer 0 is expanded once, with no minimum size, before any other layer is tried.
            AtlasLayer.expand(this.layers[0], 0, 0);
            index = AtlasLayer.findSpace(this.layers[0], w, h);
            if (index != -1) {
                return index;
            } else {
                for(int i = 1; i < this.layers.length; ++i) {
                    if (this.layers[i] == null) {
                        this.layers[i] = new AtlasLayer(this, layers[0].width, this.layers[0].height);
                    }

                    index = AtlasLayer.findSpace(this.layers[i], w, h);
                    if (index != -1) {
                        // Tags the hit with its layer: layer 2 adds 2 << 28, that is 0x20000000,
                        // to the x and y bits.
                        return i << 28 | index;
                    }
                }

                // With nothing free, maxSize 4096 and one layer give "Texture atlas reached its
                // maximum dimension of 4096 x 4096 x 1 layers and can't be resized further",
                // thrown as SpriteInitException.
                StringBuilder builder = StringHelper.create("Texture atlas reached its maximum dimension of ");
                if (builder == null) {
                    (new PairedByteMixer()).mix((byte) 0, (byte) 1);
                    return 2;
                }
                builder.append(this.maxSize);
                if (builder == null) {
                    (new ByteSwapper()).swap((byte) 1, (byte) 0);
                    return -1;
                }
                builder.append(" x ");
                if (builder == null) {
                    (new FallbackTask()).execute();
                    return -4;
                }
                builder.append(this.maxSize);
                if (builder != null) {
                    String message = StringHelper.build(builder.append(" x "), this.layers.length, " layers and can't be resized further");
                    throw new SpriteInitException(message);
                }
                (new PairedByteMixer()).shuffle((byte) 2, (byte) 5);
                return -4;
            }
        }
    }

    public int addPalette(int[] paletteColors, String key, boolean isRaw) {
        synchronized(this) {
            // A stored keyed palette is reused: its refCount rises, its slot is returned, and the
            // colors passed in this call are ignored.
            if (key != null) {
                RangeEntry existing = this.palettes.get(key);
                if (existing != null) {
                    ++existing.refCount;
                    return existing.index;
                }
            }

            // ----- Build a 256‑color palette ----------------------------------

            int[] fullPalette = new int[256];

            // More than 256 colors overflow the array; fewer leave the remaining entries at 0.
            if (isRaw) {
                System.arraycopy(paletteColors, 0, fullPalette, 0, paletteColors.length);
            } else {
                for(int i = 0; i < paletteColors.length; ++i) {
                    fullPalette[i] = StringTable.normalize(paletteColors[i]);
                }
            }

            int freeIdx = this.findFreeRangeIndex();
            if (freeIdx == -1) {
                // Double either columns or rows (whichever is smaller)
                int newCols = this.gridCols < this.gridRows ? this.gridCols * 2 : this.gridCols;
                int newRows = this.gridCols >= this.gridRows ? this.gridRows * 2 : this.gridRows;

                // copyOf keeps the filled slots and appends nulls, so the next search finds the
                // first new slot at the old length.
                this.paletteSlots = Arrays.copyOf(this.paletteSlots, newCols * newRows);
                this.gridCols = newCols;
                this.gridRows = newRows;

                freeIdx = this.findFreeRangeIndex();
                if (freeIdx == -1) {
                    DebugLog2.log("Failed to find palette rect even after resize.");
                    throw null;
                }
            }

            RangeEntry entry = new RangeEntry(this);
            entry.refCount = 1;
            entry.index = freeIdx;
            entry.key = key;
            entry.palette = Arrays.copyOf(fullPalette, 256);

            // Any color whose bits under mask 0xF0F0F0 equal 0xF000F0 becomes 0 whatever its
            // alpha: 0xFFFF00FF and 0x80F80AF3 both turn into 0.
            for(int ix = 0; ix < entry.palette.length; ++ix) {
                if ((entry.palette[ix] & 15790320) == 15728880) {
                    entry.palette[ix] = 0;
                }
            }

            // Unkeyed palettes live only in the slot grid and are never found again by key.
            this.paletteSlots[freeIdx] = entry;
            if (key != null) {
                this.palettes.put(key, entry);
            }

            this.dirty = false;
            return freeIdx;
        }
    }

    /**
     * Linear scan returning the first empty slot, or -1 when every slot is taken.
     */
    public final int findFreeRangeIndex() {
        // Scan every grid slot until we hit a null
        for(int i = 0; i < this.paletteSlots.length; ++i) {
            if (this.paletteSlots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    public TextureEntry addEntry(int[] colorData, int[] paletteColors, int width, int height, String name, String key, boolean isRaw, int scaleFactor) {
        synchronized(this) {
            AtlasLayer firstLayer;
            // ----- Expand base layer until it can fit the requested size -----
            while(true) {
                firstLayer = this.layers[0];
                if (firstLayer.width >= width && firstLayer.height >= height) {
                    break;
                }
                AtlasLayer.expand(this.layers[0], width, height);
            }

            byte[] indices = this.indexBuffer;
            // A duplicate name returns the stored entry and drops the new pixels and palette.
            TextureEntry existing = this.entriesByName.get(name);
            if (existing != null) {
                return existing;
            }

            if (scaleFactor < 1) {
                scaleFactor = this.defaultScale;
            }

            int[] finalPalette;
            if (scaleFactor > 1) {
                // ----- Down‑scale the texture -------------------------------------
                int scaledWidth = Math.max(width / scaleFactor, 1);
                height  = Math.max(height / scaleFactor, 1);

                if (indices == null || indices.length < scaledWidth * height) {
                    indices = new byte[scaledWidth * height];
                    this.indexBuffer = indices;
                }

                if (paletteColors != null) {
                    // Palette already supplied → just store indices
                    for(int y = 0; y < height; ++y) {
                        for(int x = 0; x < scaledWidth; ++x) {
                            // Keeps the top-left pixel of each factor x factor block, stepping
                            // rows by the original width; the byte cast keeps only the low 8 bits,
                            // so these values act as palette indices.
                            indices[y * scaledWidth + x] = (byte)colorData[y * scaleFactor * width + x * scaleFactor];
                        }
                    }
                    finalPalette = paletteColors;
                } else {
                    // Need to quantize the down‑scaled image
                    finalPalette = new int[256];
                    int[] scaledPixels = new int[scaledWidth * height];

                    for(int y = 0; y < height; ++y) {
                        for(int x = 0; x < scaledWidth; ++x) {
                            scaledPixels[y * scaledWidth + x] = colorData[y * scaleFactor * width + x * scaleFactor];
                        }
                    }

                    quantize(scaledPixels, scaledWidth, height, indices, finalPalette);
                }

                // width switches to the scaled value only now, once the sampling loops no longer
                // need the source stride.
                width = scaledWidth;
            } else {
                // ----- No scaling required -----------------------------------------
                if (indices == null || indices.length < width * height) {
                    indices = new byte[width * height];
                    this.indexBuffer = indices;
                }

                if (paletteColors != null) {
                    // Simple byte copy when palette is already known
                    for(int i = 0; i < colorData.length; ++i) {
                        indices[i] = (byte)colorData[i];
                    }
                    finalPalette = paletteColors;
                } else {
                    finalPalette = new int[256];
                    quantize(colorData, width, height, indices, finalPalette);
                }
            }

            // ----- Track smallest dimensions -----
            if (this.entriesByName.size() == 0) {
                this.minWidth = width;
                this.minHeight = height;
            } else {
                this.minWidth = Math.min(this.minWidth, width);
                this.minHeight = Math.min(this.minHeight, height);
            }

            int packed = this.findSpace(width, height);
            // Packed 0x10004005 decodes to x 5, y 1 and layer 1.
            int x = packed & 16383;          // 14 bits for X
            int y = packed >> 14 & 16383;    // 14 bits for Y
            int layerIdx = packed >> 28 & 7; // 3 bits for layer index

            // The rectangle is reserved before the palette is registered.
            this.layers[layerIdx].place(x, y,  width,  height,  false);

            int paletteIndex = this.addPalette(finalPalette, key, isRaw);

            // Position and size are narrowed to short and the layer to byte; the entry receives
            // indices, which is the shared scratch array.
            TextureEntry entry = new TextureEntry(this,  indices, (byte)layerIdx, (short)x, (short)y, (short)width, (short)height, name, paletteIndex);

            this.entriesByName.put(name, entry);
            // Append to the entries array (grow by one)
            if (this.entries == null) {
                this.entries = new TextureEntry[1];
            } else {
                // Each insert copies the whole array and re-sorts it, so entries stays ordered by
                // PackedKeyComparator.
                this.entries = Arrays.copyOf(this.entries, this.entries.length + 1);
            }

            this.entries[this.entries.length - 1] = entry;
            Arrays.sort(this.entries, new PackedKeyComparator(this));

            this.layers[layerIdx].dirty = false;
            return entry;
        }
    }

    public static void quantize(int[] pixels, int width, int height, byte[] dst, int[] palette) {
        int i;

        // Zeroes the caller's pixels under the same 0xF0F0F0 / 0xF000F0 rule that addPalette
        // applies to palette colors.
        for(i = 0; i < pixels.length; ++i) {
            if ((pixels[i] & 15790320) == 15728880) {
                pixels[i] = 0;
            }
        }

        // The exact pass adds distinct colors in first-seen order and writes each pixel's slot to
        // dst, so pixels A, B, A give palette A, B and dst 0, 1, 0.
        int paletteLen = palette.length;
        int count = 0;
        boolean fits = true;

        // First pass: try to fit all pixels into the palette
        for(i = 0; i < pixels.length; ++i) {
            int index;
            for(index = 0; index < count && palette[index] != pixels[i]; ++index) {
            }

            dst[i] = (byte)index;
            if (index >= count) {
                // A new color arriving with the palette already full ends the exact pass and
                // switches to the tree.
                if (count == paletteLen) {
                    fits = false;
                    break;
                }

                palette[count++] = pixels[i];
            }
        }

        if (!fits) {
            OctreeQuantizer octreeQuantizer = new OctreeQuantizer(pixels, width, palette.length);

            // Every pixel is fed into the tree, rightmost column first and bottom row first within
            // each column.
            for(int px = width - 1; px >= 0; --px) {
                for(int py = pixels.length / width - 1; py >= 0; --py) {
                    int color = pixels[px + py * width];
                    int colorAlpha = color >> 24 & 255;
                    int colorRed = color >> 16 & 255;
                    int colorGreen = color >> 8 & 255;
                    int colorBlue = color >> 0 & 255;
                    // Once the tree's leafCount passes 266817, the root is reduced and depth
                    // lowered by one, so later pixels stop one level higher.
                    if (octreeQuantizer.leafCount > 266817) {
                        PrintStream out = System.out;
                        if (out == null) {
                            (new StringTable()).fail(-8);
                            return;
                        }

                        out.println("pruning");

                        if(octreeQuantizer.root == null) {
                            (new BlockCipher()).run();
                            return;
                        } else {
                            octreeQuantizer.root.reduce();
                            --octreeQuantizer.depth;
                        }
                    }

                    QuadTreeNode node = octreeQuantizer.root;

                    for(int level = 1; level <= octreeQuantizer.depth; ++level) {
                        // Four comparisons with the node's centre choose one of 16 children: bit 0
                        // red, bit 1 green, bit 2 blue, bit 3 alpha; red and alpha above centre
                        // give 1 | 8 = 9.
                        int bitIndex = (colorRed > node.centerR ? 1 : 0) << 0 | (colorGreen > node.centerG ? 1 : 0) << 1 | (colorBlue > node.centerB ? 1 : 0) << 2 | (colorAlpha > node.centerA ? 1 : 0) << 3;

                        if (node.children[bitIndex] == null) {
                            // The node is read back from children on the next line, so
                            // construction alone links it to its parent.
                            new QuadTreeNode(node, bitIndex, level);
                        }

                        node = node.children[bitIndex];
                        node.distance += (long)QuantizerTables.WEIGHTS[level];
                    }

                    // The deepest node reached counts the pixel and adds its four channel values
                    // to its sums.
                    ++node.leafCount;
                    node.sumA += colorAlpha;
                    node.sumR += colorRed;
                    node.sumG += colorGreen;
                    node.sumB += colorBlue;
                }
            }

            long weightSum = 1L;

            // Merging repeats until colorCount is within maxColors; colorCount is reset before
            // each findNearest pass, whose returned weightSum, starting from 1, feeds the next
            // pass.
            while(octreeQuantizer.colorCount > octreeQuantizer.maxColors) {
                octreeQuantizer.colorCount = 0;
                if(octreeQuantizer.root == null) {
                    (new ActivityHelper()).init();
                    return;
                } else {
                    weightSum = octreeQuantizer.root.findNearest(weightSum, Long.MAX_VALUE);
                }
            }

            // The palette is sized to the final color count, and colorCount restarts at 0 for
            // emitPalette.
            octreeQuantizer.palette = new int[octreeQuantizer.colorCount];
            octreeQuantizer.colorCount = 0;
            if(octreeQuantizer.root == null) {
                (new PaintHelper()).setTrimPathOffset(0.0F);
                return;
            }

            octreeQuantizer.root.emitPalette();

            for(int oi = octreeQuantizer.stride - 1; oi >= 0; --oi) {
                for(int pi = octreeQuantizer.pixels.length / octreeQuantizer.stride - 1; pi >= 0; --pi) {
                    int pixel = pi * octreeQuantizer.stride + oi;
                    int alpha = octreeQuantizer.pixels[pixel] >> 24 & 255;
                    int red = octreeQuantizer.pixels[pixel] >> 16 & 255;
                    int green = octreeQuantizer.pixels[pixel] >> 8 & 255;
                    int blue = octreeQuantizer.pixels[pixel] >> 0 & 255;

                    QuadTreeNode current = octreeQuantizer.root;

                    // Descends by the same 16-way rule until a needed child is missing, then
                    // writes that node's paletteIndex over the pixel.
                    while(true) {
                        int childIdx = (red > current.centerR ? 1 : 0) << 0 | (green > current.centerG ? 1 : 0) << 1 | (blue > current.centerB ? 1 : 0) << 2 | (alpha > current.centerA ? 1 : 0) << 3;

                        if (current.children[childIdx] == null) {
                            octreeQuantizer.pixels[pixel] = current.paletteIndex;
                            break;
                        }

                        current = current.children[childIdx];
                    }
                }
            }

            int[] p = octreeQuantizer.palette;

            // dst takes the low byte of each entry of pixels.
            for(i = 0; i < pixels.length; ++i) {
                dst[i] = (byte)pixels[i];
            }

            // Copies the tree palette to the front of the caller's palette; later slots keep
            // whatever the exact pass left there.
            System.arraycopy(p, 0, palette, 0, p.length);
        }
    }
}
