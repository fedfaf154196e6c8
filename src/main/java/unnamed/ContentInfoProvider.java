/*
 * Declares one source of an Android ContentInfo that callers can ask for.
 */
package unnamed;

import android.view.ContentInfo;

public interface ContentInfoProvider {
    ContentInfo getContentInfo();
}
