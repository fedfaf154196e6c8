/*
 * Holds one ClipContent, given directly or built from a URI, a description and a link URI, with
 * the implementation chosen by SDK level.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;

public final class ClipContentWrapper {
    public final ClipContent content;

    public ClipContentWrapper(ClipContent content) {
        this.content = content;
    }

    public ClipContentWrapper(Uri uri, ClipDescription description, Uri linkUri) {
        ClipContent clipContent;
        // API 25 and above gets InputContentInfoHolder; older devices get LegacyClipContent with
        // the same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            clipContent = new InputContentInfoHolder(uri, description, linkUri);
        } else {
            clipContent = new LegacyClipContent(uri, description, linkUri);
        }
        this.content = clipContent;
    }
}
