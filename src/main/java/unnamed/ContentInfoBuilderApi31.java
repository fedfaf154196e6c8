package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Content builder over the platform's ContentInfo.Builder, from SDK 31.
 */
public class ContentInfoBuilderApi31 implements ContentBuilderApi {
    public final ContentInfo.Builder platformBuilder;

    public ContentInfoBuilderApi31(ClipData clipData, int source) {
        this.platformBuilder = new ContentInfo.Builder(clipData, source);
    }

    @Override
    public void setUri(Uri uri) {
        platformBuilder.setLinkUri(uri);
    }

    @Override
    public void setFlags(int flags) {
        platformBuilder.setFlags(flags);
    }

    @Override
    public void setExtras(Bundle extras) {
        platformBuilder.setExtras(extras);
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new ContentInfoCompatImpl(platformBuilder.build()));
    }
}
