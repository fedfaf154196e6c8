package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The icons the skill list shows by glyph index, decoded from the data folder's textures the first
 * time each is asked for and kept.
 */
public class ByteGlyphs {
    public final CoordinateSender source;
    public final HashMap<Integer, Bitmap> glyphs = new HashMap<>();

    public ByteGlyphs(CoordinateSender source) {
        this.source = source;
    }

    public synchronized Bitmap glyph(int index) {
        Bitmap bitmap = glyphs.get(index);
        if (bitmap == null) {
            bitmap = source.decode(index);
            if (bitmap != null) glyphs.put(index, bitmap);
        }
        return bitmap;
    }
}
