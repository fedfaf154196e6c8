package unnamed;

import android.view.View;

public class SlotViewHolder extends ForwardingTouchListener {

    public final OverflowButton owner;

    /**
     * The listener argument is not kept; the button is read from owner on every call.
     */
    public SlotViewHolder(OverflowButton overflowButton, View view, ButtonListener listener) {
        super(view);
        owner = overflowButton;
    }

    @Override
    public ListHost2 getListHost() {
        MenuPopupHelper helper = owner.button.popup;
        if (helper == null) {
            return null;
        }
        return helper.getListHost();
    }

    @Override
    public boolean onTouch() {
        ButtonListener listener = owner.button;
        if (listener == null) {
            new SkillsFragment().update();
            return false;
        }
        listener.press();
        return true;
    }

    @Override
    public boolean onLongPress() {
        ButtonListener listener = owner.button;
        boolean returnValue;
        if (listener.pending != null) {
            returnValue = false;
        } else {
            listener.release();
            returnValue = true;
        }
        return returnValue;
    }
}
