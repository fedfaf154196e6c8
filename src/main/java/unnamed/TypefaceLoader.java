/*
 * Builds Typefaces by writing a font stream or resource into a temporary file, loading it with
 * Typeface.createFromFile and then deleting the file, with null standing for any failure; it also
 * picks the UriSource nearest a requested weight and slant.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceLoader {

    public ConcurrentHashMap<Long, ItemArrayHolder> cache = new ConcurrentHashMap<>();

    public Typeface createFromHolder(Context context, ItemArrayHolder holder, Resources res, int size) {
        throw null;
    }

    public Typeface createFromStream(Context context, InputStream in) {
        File tmpFile = FontFileHelper.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if (!FontFileHelper.writeStream(tmpFile, in)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs on every path once the temp file exists, including the early null return and
            // caught exceptions.
            tmpFile.delete();
        }
    }

    public Typeface createFromResources(Context context, Resources res, int id, String path, int cookie) {
        File tmpFile = FontFileHelper.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!FontFileHelper.writeResource(tmpFile, res, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Scores each candidate as twice the distance of its height from the target weight plus 1 for
     * a slant mismatch, keeping the first lowest score; e.g. a bold upright request targets 700,
     * so height 600 upright scores 200 and height 700 italic scores 1. An empty array yields null.
     */
    public UriSource selectBest(UriSource[] objects, int dwWeight) {
        int targetWeight = ((dwWeight & Typeface.BOLD) == 0) ? 400 : 700;
        boolean isOblique = (dwWeight & Typeface.ITALIC) != 0;

        UriSource best = null;
        int bestMetrics = Integer.MAX_VALUE;

        for (UriSource obj : objects) {
            int metrics =
                    Math.abs(obj.height - targetWeight) * 2 + (obj.flag == isOblique ? 0 : 1);

            if (best == null || bestMetrics > metrics) {
                best = obj;
                bestMetrics = metrics;
            }
        }

        return best;
    }

    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, UriSource[] objects,
            int dwWeight) {
        throw null;
    }
}
