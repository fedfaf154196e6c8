package unnamed;

import android.view.ContentInfo;

/**
 * Makes the platform ContentInfo from a ContentInfoBuilder's values.
 */
public class ContentInfoSource implements ContentInfoProvider {
    public final ContentInfoBuilder builder;

    public ContentInfoSource(ContentInfoBuilder builder) {
        this.builder = builder;
    }

    @Override
    public ContentInfo getContentInfo() {
        return new ContentInfo.Builder(builder.clipData, builder.clipIndex)
                .setFlags(builder.flags)
                .setLinkUri(builder.uri)
                .setExtras(builder.extras)
                .build();
    }
}
