/*
 * Adapts the app's content payload and listener types to the platform View receive-content API.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

public final class ReceiveContentCompat {
	public static ContentPayload onReceiveContent(View view,
                                         ContentPayload payload) {
		ContentInfo b = payload.content.getContentInfo();
		ContentInfo r = view.performReceiveContent(b);
		// Null means the view consumed all the content. The same instance means it consumed
		// nothing, so the original payload is returned. Any other result is the remainder, wrapped
		// anew.
		if (r == null) return null;
		if (r == b) return payload;
		else return new ContentPayload(new ContentInfoCompatImpl(r));
	}

	public static void setListener(View view, String[] mimeTypes, InsetsListener listener) {
		// A null listener clears the view's receiver for these MIME types.
		if (listener == null) {
			if (view == null) {
				new ListHost().handle();
				return;
			}
			view.setOnReceiveContentListener(mimeTypes, null);
		} else {
			final ContentReceiveListener c = new ContentReceiveListener(listener);
			if (view == null) {
				new ContentHost().handle();
				return;
			}
			view.setOnReceiveContentListener(mimeTypes, c);
		}
	}

	public static String[] getMimeTypes(View view) {
		return view.getReceiveContentMimeTypes();
	}
}
