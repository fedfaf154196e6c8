package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method commits: its URI, description and link, and the permission to read it.
 */
public interface ClipContent {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object unwrap();

    void requestPermission();
}
