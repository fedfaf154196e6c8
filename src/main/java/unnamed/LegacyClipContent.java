package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Committed content on releases without the platform's own type: it only keeps the values.
 */
public class LegacyClipContent implements ClipContent {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public LegacyClipContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public void requestPermission() {
    }
}
