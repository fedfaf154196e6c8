/*
 * Click handler that advances an item's state: it asks the image source for the value at state + 1
 * under the item's image key, stores that as the new state, and refreshes the item.
 */
package unnamed;

import android.view.View;

public class ItemClickListener2 implements View.OnClickListener {

    public final ActionItem2 item;

    public ItemClickListener2(ActionItem2 item, AnimationHelper animationHelper) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ActionItem2 target = item;
        ImageSource imageSource = AppContext.resources.imageSource;
        if (target == null) {
            new NoticePanel().refreshData();
            return;
        }
        ImageKey key = target.getImageKey();

        int nextIndex = item.state + 1;
        if (imageSource == null) {
            new HostFragment().onStart();
            return;
        }
        // The source decides the stored value; state + 1 is only the index requested.
        target.state = imageSource.next(key, nextIndex);

        item.refresh();
    }
}
