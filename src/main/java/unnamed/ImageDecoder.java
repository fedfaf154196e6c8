package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Decodes the game's textures, BMP (8, 24 and 32 bits, uncompressed) and TGA, into ARGB pixels
 * and an alpha byte per pixel. In BMPs pure magenta (255, 0, 255) is the transparent colour.
 */
public class ImageDecoder {

    public static DecodedImage decode(String path, byte[] data) {
        if (data.length >= 2 && data[0] == 'B' && data[1] == 'M') {
            return decodeBmp(data);
        }
        return decodeTga(path, data);
    }

    private static int u16(byte[] d, int o) {
        return (d[o] & 0xff) | (d[o + 1] & 0xff) << 8;
    }

    private static int s32(byte[] d, int o) {
        return (d[o] & 0xff) | (d[o + 1] & 0xff) << 8 | (d[o + 2] & 0xff) << 16 | d[o + 3] << 24;
    }

    /**
     * Reads the image at the data path and decodes it; key names it in the caller's cache. A path
     * the data lacks throws ResourceNotFoundException (readBytes).
     */
    public static DecodedImage decodeImage(String path, int key) {
        return decode(path, AppContext.sender.assetSource.readBytes(path));
    }

    public static DecodedImage decodeBmp(byte[] d) {
        int pixelOffset = s32(d, 10);
        int headerSize = s32(d, 14);
        int width = s32(d, 18);
        int rawHeight = s32(d, 22);
        int height = Math.abs(rawHeight);
        boolean bottomUp = rawHeight > 0;
        int bpp = u16(d, 28);
        int compression = s32(d, 30);
        if (compression != 0 && compression != 3) {
            throw new IllegalArgumentException("Unsupported BMP compression " + compression);
        }
        int[] palette = null;
        if (bpp <= 8) {
            int count = headerSize >= 36 ? s32(d, 46) : 0;
            if (count == 0) {
                count = 1 << bpp;
            }
            palette = new int[count];
            int p = 14 + headerSize;
            for (int i = 0; i < count && p + 3 < d.length; i++, p += 4) {
                palette[i] = (d[p + 2] & 0xff) << 16 | (d[p + 1] & 0xff) << 8 | (d[p] & 0xff);
            }
        }
        DecodedImage image = new DecodedImage(width, height, bpp);
        int stride = ((width * bpp + 31) / 32) * 4;
        for (int y = 0; y < height; y++) {
            int row = pixelOffset + (bottomUp ? height - 1 - y : y) * stride;
            for (int x = 0; x < width; x++) {
                int rgb;
                int alpha = 255;
                switch (bpp) {
                    case 8:
                        rgb = palette[d[row + x] & 0xff];
                        break;
                    case 4: {
                        int b = d[row + x / 2] & 0xff;
                        rgb = palette[(x & 1) == 0 ? b >> 4 : b & 15];
                        break;
                    }
                    case 24: {
                        int p = row + x * 3;
                        rgb = (d[p + 2] & 0xff) << 16 | (d[p + 1] & 0xff) << 8 | (d[p] & 0xff);
                        break;
                    }
                    case 32: {
                        int p = row + x * 4;
                        rgb = (d[p + 2] & 0xff) << 16 | (d[p + 1] & 0xff) << 8 | (d[p] & 0xff);
                        alpha = d[p + 3] & 0xff;
                        break;
                    }
                    default:
                        throw new IllegalArgumentException("Unsupported BMP depth " + bpp);
                }
                if (rgb == 0xff00ff || (bpp == 32 && alpha == 0)) {
                    alpha = 0;
                } else if (bpp != 32) {
                    alpha = 255;
                }
                int i = y * width + x;
                image.colors[i] = alpha << 24 | rgb;
                image.alphas[i] = (byte) alpha;
            }
        }
        return image;
    }

    public static DecodedImage decodeTga(String path, byte[] data) {
        TgaImage tga;
        try {
            tga = TgaDecoder.decode(new ByteArrayInputStream(data));
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot decode " + path, e);
        }
        if (tga.pixels == null) {
            throw new IllegalArgumentException("Unsupported image " + path);
        }
        int bytes = tga.bitsPerPixel / 8;
        DecodedImage image = new DecodedImage(tga.width, tga.height, tga.bitsPerPixel);
        for (int y = 0; y < tga.height; y++) {
            int srcRow = tga.flip != 0 ? tga.height - 1 - y : y;
            for (int x = 0; x < tga.width; x++) {
                int p = (srcRow * tga.width + x) * bytes;
                int rgb;
                int alpha = 255;
                if (bytes == 1) {
                    int g = tga.pixels[p] & 0xff;
                    rgb = g << 16 | g << 8 | g;
                } else {
                    rgb = (tga.pixels[p] & 0xff) << 16 | (tga.pixels[p + 1] & 0xff) << 8 | (tga.pixels[p + 2] & 0xff);
                    if (bytes == 4) {
                        alpha = tga.pixels[p + 3] & 0xff;
                    }
                }
                int i = y * tga.width + x;
                image.colors[i] = alpha << 24 | rgb;
                image.alphas[i] = (byte) alpha;
            }
        }
        return image;
    }
}
