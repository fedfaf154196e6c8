package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Input filter that gives text typed into a TextView its emoji spans. While the emoji data is
 * still loading, the text passes unchanged and the view's text is processed once loading ends.
 */
public class TextViewFilter implements InputFilter {
    public final TextView textView;
    public EventHandlerBase handler;

    public TextViewFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode() || !InputManager.isReady()) {
            return source;
        }
        InputManager manager = InputManager.getInstance();
        switch (manager.getMode()) {
            case 1:
                // The text about to be set again is already processed.
                if (end == 0 && start == 0 && dstart == 0 && dend == 0 && source == textView.getText()) {
                    return source;
                }
                if (source == null) {
                    return null;
                }
                CharSequence text = (start == 0 && end == source.length()) ? source : source.subSequence(start, end);
                Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
                manager.applySpans(spannable, 0, spannable.length(), Integer.MAX_VALUE, 0);
                return spannable;
            case 0:
            case 3:
                if (handler == null) {
                    final WeakReference<TextView> ref = new WeakReference<>(textView);
                    handler = new EventHandlerBase() {
                        @Override
                        public void onInit() {
                            // Loading ended: the view's current text is processed and set again.
                            TextView view = ref.get();
                            if (view == null || !view.isAttachedToWindow() || !InputManager.getInstance().isActive()) {
                                return;
                            }
                            CharSequence current = view.getText();
                            int selStart = Selection.getSelectionStart(current);
                            int selEnd = Selection.getSelectionEnd(current);
                            Spannable spannable = new SpannableString(current);
                            InputManager.getInstance().applySpans(spannable, 0, spannable.length(), Integer.MAX_VALUE, 0);
                            view.setText(spannable);
                            CharSequence updated = view.getText();
                            if (selStart >= 0 && selEnd >= 0 && updated instanceof Spannable) {
                                Selection.setSelection((Spannable) updated, selStart, selEnd);
                            }
                        }
                    };
                }
                manager.addHandler(handler);
                return source;
            default:
                return source;
        }
    }
}
