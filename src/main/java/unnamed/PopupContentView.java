package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * The list inside a drop-down popup. It takes touch events forwarded from the view that opened
 * it, shows the item under the finger as pressed and clicks it on release; its selection can be
 * hidden while the user only touches, and a touch held near its top or bottom edge scrolls it.
 */
public class PopupContentView extends ListView {
    public final boolean hijackFocus;
    public boolean listSelectionHidden;
    public RefreshRunnable refreshTask;
    public View pressedChild;
    public ListViewHost autoScroller;

    public PopupContentView(Context context, boolean hijackFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
        setCacheColorHint(0);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        // A hidden selection makes the list behave as in touch mode, so no item shows selected.
        return (hijackFocus && listSelectionHidden) || super.isInTouchMode();
    }

    @Override
    public boolean hasWindowFocus() {
        return hijackFocus || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return hijackFocus || super.isFocused();
    }

    @Override
    public boolean hasFocus() {
        return hijackFocus || super.hasFocus();
    }

    @Override
    public void drawableStateChanged() {
        // While a hover exit is pending, the state is refreshed when it runs.
        if (refreshTask != null) {
            return;
        }
        super.drawableStateChanged();
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_EXIT && refreshTask == null) {
            refreshTask = new RefreshRunnable(this);
            post(refreshTask);
        }
        boolean handled = super.onHoverEvent(event);
        if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE) {
            if (refreshTask != null) {
                removeCallbacks(refreshTask);
                refreshTask = null;
            }
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            if (position != INVALID_POSITION && position != getSelectedItemPosition()) {
                View hovered = getChildAt(position - getFirstVisiblePosition());
                if (hovered != null && hovered.isEnabled()) {
                    setSelectionFromTop(position, hovered.getTop() - getTop());
                }
            }
        }
        return handled;
    }

    /**
     * Handles a touch event forwarded from the anchor view, in this list's coordinates. Returns
     * false when the gesture should stop being forwarded.
     */
    public boolean dispatchTouch(MotionEvent event, int activePointerId) {
        boolean handled = true;
        boolean clearPressed = false;
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
                handled = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE: {
                handled = action == MotionEvent.ACTION_MOVE;
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    handled = false;
                    break;
                }
                int x = (int) event.getX(index);
                int y = (int) event.getY(index);
                int position = pointToPosition(x, y);
                if (position == INVALID_POSITION) {
                    clearPressed = true;
                    break;
                }
                View child = getChildAt(position - getFirstVisiblePosition());
                setPressedItem(child, position);
                handled = true;
                if (action == MotionEvent.ACTION_UP) {
                    performItemClick(child, position, getItemIdAtPosition(position));
                }
                break;
            }
            default:
                break;
        }
        if (!handled || clearPressed) {
            clearPressedItem();
        }
        // While the forwarded touch goes on, holding it near an edge scrolls the list.
        if (handled) {
            if (autoScroller == null) {
                autoScroller = new ListViewHost(this);
            }
            autoScroller.mEnabled = true;
            autoScroller.onTouch(this, event);
        } else if (autoScroller != null) {
            if (autoScroller.mEnabled) {
                autoScroller.stopScrolling();
            }
            autoScroller.mEnabled = false;
        }
        return handled;
    }

    public void setPressedItem(View child, int position) {
        if (child == null) {
            return;
        }
        setListSelectionHidden(false);
        setPressed(true);
        if (pressedChild != null && pressedChild != child) {
            pressedChild.setPressed(false);
        }
        pressedChild = child;
        child.setPressed(true);
        setSelectionFromTop(position, child.getTop() - getTop());
        refreshDrawableState();
    }

    public void clearPressedItem() {
        setPressed(false);
        if (pressedChild != null) {
            pressedChild.setPressed(false);
            pressedChild = null;
        }
        drawableStateChanged();
    }
}
