package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds received content from a clip, a source and optional link, flags and extras.
 */
public interface ContentBuilderApi {
    void setUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);

    ContentPayload build();
}
