package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

/**
 * A list popup with its touch and scroll listeners: a touch inside the popup or a scroll of its
 * list re-shows it without the input method when the list cannot show every row.
 */
public class PopupHost extends PopupController {
    /** The popup window, under the names its touch and scroll listeners read it by. */
    public final PopupWindow window;
    public final PopupWindow popup;

    public PopupHost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        window = popupWindow;
        popup = popupWindow;
        popupWindow.setTouchInterceptor(new PopupTouchListener(this));
        popupContent.setOnScrollListener(new ScrollStateListener(this));
    }
}
