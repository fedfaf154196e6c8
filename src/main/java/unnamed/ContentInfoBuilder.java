/*
 * Collects content metadata through public fields and setters, and build() wraps the builder in a
 * ContentInfoSource, which in turn goes into the returned ContentPayload.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builder used to construct content metadata information.
 */
public final class ContentInfoBuilder implements ContentBuilderApi {
    public ClipData clipData;
    public int clipIndex;

    public Uri uri;
    public int flags;
    public Bundle extras;

    /**
     * Clip data and index are fixed at construction; the URI, flags and extras stay null or zero
     * until their setters run.
     */
    public ContentInfoBuilder(ClipData clipData, int clipIndex) {
        this.clipData = clipData;
        this.clipIndex = clipIndex;
    }

    @Override
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentPayload build() {
        ContentInfoSource source = new ContentInfoSource(this);
        ContentPayload contentInfo = new ContentPayload(source);
        return contentInfo;
    }
}
