/*
 * Posts a TextStyle result to the stored Handler: a TypefaceApplier carrying the typeface when
 * style is 0, otherwise a TargetRunner carrying the style value; nothing is posted without a
 * handler.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

public class FontResultDispatcher {
	public final StringTable myStrTable;
	public final Handler handler;

	public void dispatch(TextStyle style) {
		if (style.style == 0) {
			Typeface typeface = style.typeface;
			TypefaceApplier applier = new TypefaceApplier(this, myStrTable, typeface);
			if (handler == null)
				return;
			handler.post(applier);
		} else {
			TargetRunner runner = new TargetRunner(this, myStrTable, style.style);
			if (handler == null)
				return;
			handler.post(runner);
		}
	}

	public FontResultDispatcher(StringTable st, Handler handler) {
		this.myStrTable = st;
		this.handler = handler;
	}
}
