package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Settings applied to the layout a TextView's text is measured with. This base leaves the text
 * direction at the layout's own default; newer versions read it from the view.
 */
public class TextLayoutImpl {
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        // The builder's default direction heuristic is kept.
    }
}
