/*
 * Resolves a typeface for a font request, keeping successful results by key in a 16-entry cache.
 * load checks the cache first, then fetches the font family through FontProviderApi and folds the
 * fetch status and the per-file statuses into one status. Only when that status is 0 does it build
 * the Typeface and cache it; every other outcome returns a TextStyle holding the status code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FontLoader {
    public static final TypefaceCache cache = new TypefaceCache<>(16);
    public static final ExecutorService executor;
    public static final Object lock;
    public static final MapHelper listenerMap;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory("fonts-androidx", 10);
        // With core size 0, maximum 1 and an unbounded queue, tasks run one at a time on at most
        // one thread, which ends after 10 seconds idle.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPool.allowCoreThreadTimeOut(true);
        executor = threadPool;
        lock = new Object();
        listenerMap = new MapHelper<>();
    }

    public static TextStyle load(String key, Context context, LoadConfig request, int i) {
        Object result;
        Object cachedTypeface = cache.get(key);
        if (cachedTypeface != null) {
            return new TextStyle((Typeface) cachedTypeface);
        }
        FontFamilyResult fontFamilyResultFetch;
        try {
            fontFamilyResultFetch = FontProviderApi.fetch(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package gives status -1.
            return new TextStyle(-1);
        }
        // Stays 1 only when the fetch succeeded but returned no files.
        int status = 1;
        if (fontFamilyResultFetch.statusCode == 0) {
            UriSource[] fontFamilyFilesArr = fontFamilyResultFetch.entries;
            if (fontFamilyFilesArr != null && fontFamilyFilesArr.length != 0) {
                int length = fontFamilyFilesArr.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        status = 0;
                        break;
                    }
                    UriSource fontFamilyFiles = fontFamilyFilesArr[index];
                    int fileStatus = fontFamilyFiles.depth;
                    if (fileStatus != 0) {
                        // The first non-zero file depth wins and negatives collapse to -3, so
                        // depths [0, -5] give -3 and [0, 2] give 2.
                        status = fileStatus < 0 ? -3 : fileStatus;
                        break;
                    }
                    index++;
                }
            }
        } else {
            int statusCode = fontFamilyResultFetch.statusCode;
            // A fetch status of 1 becomes -2; any other non-zero status becomes -3.
            status = statusCode != 1 ? -3 : -2;
        }
        if (status != 0) {
            result = new TextStyle(status);
        } else {
            Typeface typefaceCreateFromFontInfo = TypefaceFactory.builder.createFromFontInfo(context, null, fontFamilyResultFetch.entries, i);
            if (typefaceCreateFromFontInfo != null) {
                cache.put(key, typefaceCreateFromFontInfo);
                result = new TextStyle(typefaceCreateFromFontInfo);
            } else {
                // Also -3 when no typeface could be built; nothing is cached then.
                result = new TextStyle(-3);
            }
        }
        return (TextStyle) result;
    }
}
