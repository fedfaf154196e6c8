/*
 * Wraps a non-null android.view.ContentInfo so it can be handed out through ContentInfoProvider,
 * returning that same instance and printing it inside ContentInfoCompat{...}.
 */
package unnamed;

import android.view.ContentInfo;

import java.util.Objects;

public final class ContentInfoCompatImpl implements ContentInfoProvider {
	public final ContentInfo info;

	public ContentInfoCompatImpl(ContentInfo paramContentInfo) {
		this.info = Objects.requireNonNull(paramContentInfo);
	}

	@Override
	public String toString() {
		return StringHelper.newBuilder("ContentInfoCompat{").append(this.info).append("}").toString();
	}

	@Override
	public ContentInfo getContentInfo() {
		return this.info;
	}
}
