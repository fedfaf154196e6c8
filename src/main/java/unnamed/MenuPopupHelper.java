/*
 * Builds and shows a popup for a menu anchored to a view. getPopup creates the popup once,
 * choosing a cascading or standard kind by screen size, and copies the helper's current settings
 * into it. showAt sets overlap, optional offsets and an epicenter, then shows it. onDismiss drops
 * the cached popup, so the next show builds a new one with whatever settings hold by then.
 * isShowing and dismiss act only on an existing popup.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.motroline.andro.R;

import java.util.WeakHashMap;

public class MenuPopupHelper {
    public final Context context;
    public final ItemSlot itemSlot;
    public final boolean overflowOnly;
    public View anchorView;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public boolean forceShowIcon;
    public MenuItemData popup;
    public int gravity;
    public final PopupWindow.OnDismissListener internalDismissListener;
    public PopupWindow.OnDismissListener dismissListener;
    public ItemChangeListener itemChangeListener;

    public MenuPopupHelper(Context context, ItemSlot menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        // 8388611 is Gravity.START, so by default the popup aligns to the anchor's start edge.
        gravity = 8388611;
        // The same listener object is given to each popup that getPopup builds.
        internalDismissListener = new PopupDismissListener(this);
        this.context = context;
        this.itemSlot = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public MenuItemData getPopup() {
        if (popup == null) {
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point realPoint = new Point();
            display.getRealSize(realPoint);

            // The smaller real side, in pixels, is compared with the
            // abc_cascading_menus_min_smallest_width dimension. On a 1080x1920 screen 1080 is
            // compared in either orientation, so rotation does not change the choice.
            boolean hasXLargeW = Math.min(realPoint.x, realPoint.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);

            MenuItemData cp;
            if (hasXLargeW) {
                // Unlike StandardPopup, CascadingPopup gets no itemSlot in its constructor; both
                // kinds receive it through setMenuItem below.
                cp = new CascadingPopup(context, anchorView, popupStyleAttr, 
                		popupStyleRes, overflowOnly);
            } else {
                cp = new StandardPopup(context, itemSlot, anchorView, popupStyleAttr,
                		popupStyleRes, overflowOnly);
            }

            // Settings are copied only when the popup is built. A later change to gravity or
            // forceShowIcon reaches a popup only after onDismiss clears it, whereas
            // setItemChangeListener also forwards to the current popup.
            cp.setMenuItem(itemSlot);
            cp.setOnDismissListener(internalDismissListener);
            cp.setAnchorView(anchorView);
            cp.setItemChangeListener(itemChangeListener);
            cp.setForceShowIcon(forceShowIcon);
            cp.setGravity(gravity);
            popup = cp;
        }

        return popup;
    }

    /**
     * Returns false only when there is no anchor view. Otherwise it either finds the popup already
     * showing or shows it without offsets.
     */
    public boolean tryShow() {
        if (isShowing()) {
            return true;
        } else if (anchorView == null) {
            return false;
        } else {
            showAt(0, 0, false, false);
            return true;
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean overlapAnchor) {
        MenuItemData p = getPopup();
        if (p == null) {
        	new PopupFallback().reset(); return;
        }
        p.setOverlapAnchor(overlapAnchor);
        // Without offsets, this method sets neither the offsets nor the epicenter.
        if (useOffsets) {
            int hgrav = this.gravity;
            View anchor = anchorView;
            WeakHashMap<View, PropertyAnimatorHandle> animators = ViewAnimatorRegistry.animatorMap;
            // The gravity is resolved against the anchor's layout direction and masked with 7,
            // which keeps the horizontal bits. A result of 5 means RIGHT, so the anchor's width is
            // subtracted: x of 100 with a 300px-wide anchor becomes -200.
            if ((Gravity.getAbsoluteGravity(hgrav, LayoutDirectionHelper.getLayoutDirection(anchor)) & 7) == 5) {
                View view = anchorView;
                if (view == null) {
                	new BitmapStub().recycle(); return;
                }
                x -= view.getWidth();
                if (p == null) {
                	new EmptyMarker2().toString(); return;
                }
            }
            p.setHorizontalOffset(x);
            if (p == null) {
            	new ColorHelper().report((byte)0, (byte)0); return;
            }
            p.setVerticalOffset(y);
            Context c = context;
            if (c == null) { new ByteHelper2().report((byte)6, (byte)1); return;
            }
            Resources res = c.getResources();
            if (res == null) { new ObfuscatedCipherCodec().fail(); return; }
            // half of a 48dp touch area around the anchor point
            int halfSize = (int)(res.getDisplayMetrics().density * 48.0F / 2.0F);
            // The epicenter is a square centred on the adjusted point. At density 2.0, halfSize is
            // 48, so x -200 and y 10 give Rect(-248, -38, -152, 58).
            p.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }

        p.show();
    }

    /**
     * Clearing popup makes isShowing false and makes getPopup build again next time. The outside
     * listener, if set, is called afterwards.
     */
    public void onDismiss() {
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
        if (popup != null) {
            popup.setItemChangeListener(itemChangeListener);
        }

    }

    /** Closes the popup when it is showing. */
    public void dismiss() {
        if (isShowing()) {
            popup.clearSelection();
        }
    }

    /**
     * Goes through getPopup, so calling this builds the popup if none exists yet.
     */
    public ListHost2 getListHost() {
        return getPopup();
    }

    /** The presenter told when this menu closes. */
    public MenuPresenter presenter;

    public void setMenu(MenuPresenter presenter) {
        this.presenter = presenter;
    }

    /** Id of the view the popup is anchored to. */
    public int anchorId;

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }
}
