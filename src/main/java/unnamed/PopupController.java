package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * A list shown in a popup window under an anchor view. refresh shows it, or moves it when it is
 * already showing; the list's selection stays hidden while the user is touching.
 */
public class PopupController {
    public final Context context;
    public final StyledPopupWindow popupWindow;
    public final PopupContentView popupContent;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ListPopupUpdater updater = new ListPopupUpdater(this);
    public final ListViewRefreshTask hideSelector;
    /** The list is re-shown without an input method while it shows at most this many rows. */
    public int maxChildCount = Integer.MAX_VALUE;
    public View anchorView;
    public ListAdapter adapter;
    public int dropDownGravity = Gravity.NO_GRAVITY;
    public int horizontalOffset;
    public int verticalOffset;
    public Rect epicenterBounds;

    public PopupController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        popupWindow = new StyledPopupWindow(context, attrs, defStyleAttr, defStyleRes);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupContent = new PopupContentView(context, true);
        popupContent.setFocusable(true);
        popupContent.setFocusableInTouchMode(true);
        popupWindow.setContentView(popupContent);
        hideSelector = new ListViewRefreshTask(new ListContainer(popupContent));
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        popupContent.setAdapter(adapter);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setDropDownGravity(int gravity) {
        this.dropDownGravity = gravity;
    }

    public void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    public void setEpicenterBounds(Rect bounds) {
        this.epicenterBounds = bounds != null ? new Rect(bounds) : null;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public PopupContentView getListView() {
        return popupContent;
    }

    /** Shows the list under the anchor, or updates its place and size when already showing. */
    public void refresh() {
        if (anchorView == null) {
            return;
        }
        int width = Math.max(anchorView.getWidth(), measureContentWidth());
        if (popupWindow.isShowing()) {
            if (!anchorView.isAttachedToWindow()) {
                return;
            }
            popupWindow.update(anchorView, horizontalOffset, verticalOffset, width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setEpicenterBounds(epicenterBounds);
        popupWindow.showAsDropDown(anchorView, horizontalOffset, verticalOffset, dropDownGravity);
        popupContent.setSelection(PopupContentView.INVALID_POSITION);
        if (popupContent.isInTouchMode()) {
            handler.post(hideSelector);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
        handler.removeCallbacks(updater);
    }

    /** The width of the widest row, measured with the adapter's own views. */
    public int measureContentWidth() {
        if (adapter == null) {
            return 0;
        }
        FrameLayout parent = new FrameLayout(context);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type != itemType) {
                itemType = type;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(widthSpec, heightSpec);
            maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
        }
        Rect padding = new Rect();
        if (popupWindow.getBackground() != null) {
            popupWindow.getBackground().getPadding(padding);
        }
        return maxWidth + padding.left + padding.right;
    }
}
