/*
 * Adapts the platform content listener to InsetsListener by wrapping the ContentInfo in a
 * ContentPayload, passing it to the delegate, and mapping the result back.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

public final class ContentReceiveListener implements OnReceiveContentListener {
	public final InsetsListener delegate;
	
	public ContentReceiveListener(InsetsListener delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public ContentInfo onReceiveContent(View view, ContentInfo payload) {
		
		ContentInfoCompatImpl contentInfoCompatImpl = new ContentInfoCompatImpl(payload);
		ContentPayload payloadCompat = new ContentPayload(contentInfoCompatImpl);
		
		ContentPayload remaining = delegate.onApplyWindowInsets(view, payloadCompat);
		if (remaining == null) {
			return null;
		}
		// Getting the same wrapper back returns the original payload untouched, and null reports
		// that nothing is left.
		if (remaining == payloadCompat) {
			return payload;
		}
		return remaining.content.getContentInfo();
	}
}
