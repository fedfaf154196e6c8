/*
 * Touch-forwarding listener for an OverflowButton that reads owner.listener on each call, so it
 * always acts on the listener the button holds at that moment. getListHost exposes the list host
 * of that listener's popup when there is one, and an accepted press is forwarded as press(). The
 * listener argument to the constructor is not stored.
 */
package unnamed;

import android.view.View;

public class SlotViewHolder extends ForwardingTouchListener {

    public final OverflowButton owner;

    public SlotViewHolder(OverflowButton overflowButton, View view, ButtonListener listener) {
        super(view);
        owner = overflowButton;
    }

    @Override
    public ListHost2 getListHost() {
        MenuPopupHelper helper = owner.listener.popup;
        if (helper == null) {
            return null;
        }
        return helper.getListHost();
    }

    @Override
    public boolean onPressAccepted() {
        ButtonListener listener = owner.listener;
        if (listener == null) {
            new SkillsFragment().update();
            return false;
        }
        listener.press();
        return true;
    }

    @Override
    public boolean dispatchLongPress() {
        ButtonListener listener = owner.listener;
        boolean returnValue;
        // Returns false while something is pending; otherwise it releases the listener and returns
        // true.
        if (listener.pending != null) {
            returnValue = false;
        } else {
            listener.release();
            returnValue = true;
        }
        return returnValue;
    }
}
