package unnamed;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Wraps a TextView's transformation: the text it shows gets emoji spans once the emoji data has
 * loaded. source is the method it wraps, or null.
 */
public class AllCapsTransformationMethod implements TransformationMethod {
    public final TransformationMethod source;

    public AllCapsTransformationMethod(TransformationMethod source) {
        this.source = source;
    }

    @Override
    public CharSequence getTransformation(CharSequence text, View view) {
        if (view.isInEditMode()) {
            return text;
        }
        if (source != null) {
            text = source.getTransformation(text, view);
        }
        if (text == null || !InputManager.isReady()) {
            return text;
        }
        InputManager manager = InputManager.getInstance();
        if (!manager.isActive()) {
            return text;
        }
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        manager.applySpans(spannable, 0, spannable.length(), Integer.MAX_VALUE, 0);
        return spannable;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
        if (source != null) {
            source.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
