/*
 * Immutable holder of a Uri with width, height, flag and depth; the constructor throws
 * NullPointerException when the Uri is null, so uri is never null.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public class UriSource {
    public final int depth;

    public final int width;

    public final int height;

    public final Uri uri;

    public final boolean flag;

    @Deprecated
    public UriSource(Uri uri, int width, int height, boolean flag, int depth) {

        Objects.requireNonNull(uri);

        this.uri = uri;

        this.width = width;

        this.height = height;

        this.flag = flag;

        this.depth = depth;
    }
}
