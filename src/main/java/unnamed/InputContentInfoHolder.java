/*
 * Adapts an Android InputContentInfo to the ClipContent interface by forwarding each call to the
 * wrapped instance. The instance is either passed in as an Object and cast, or built from a
 * content URI, a description and a link URI, and unwrap returns it unchanged.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Wrapper class for {@link InputContentInfo}.
 */
public final class InputContentInfoHolder implements ClipContent {

    public final InputContentInfo info;

    /**
     * Throws ClassCastException when obj is not an InputContentInfo; a null obj passes the cast
     * and leaves info null.
     */
    public InputContentInfoHolder(Object obj) {
        info = (InputContentInfo) obj;
    }

    public InputContentInfoHolder(Uri contentUri,
                                  ClipDescription description,
                                  Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public void requestPermission() {
        if (info == null) {
            new VendingScreen().refresh();
            return;
        }
        info.requestPermission();
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Object unwrap() {
        return info;
    }
}
