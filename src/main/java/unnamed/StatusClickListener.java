/*
 * On click, sets the action item's state to the image source's next value for the item's key, then
 * refreshes the item.
 */
package unnamed;

import android.view.View;

public class StatusClickListener implements View.OnClickListener {

    public final ActionItem2 item;

    public StatusClickListener(ActionItem2 item, AnimationHelper helper) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ActionItem2 item = this.item;
        ImageSource imageSource = GameContext.services.imageSource;
        ImageKey key = item.getKey();
        // The stored state is reduced by one before it goes to next, and next's result replaces
        // it.
        int state = item.state - 1;
        item.state = imageSource.next(key, state);
        item.refresh();
    }
}
