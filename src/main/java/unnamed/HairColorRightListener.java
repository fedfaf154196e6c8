package unnamed;

import android.view.View;

/**
 * Steps the hair colour of the character maker forward one place in the ring of nine and redraws.
 */
public class HairColorRightListener implements View.OnClickListener {

    public final ActionItem2 item;

    /**
     * The animation helper is not stored.
     */
    public HairColorRightListener(ActionItem2 item, AnimationHelper owner) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActionItem2 item = this.item;
        int index = item.index + 1;
        // wrap the index into the range 0..8
        while (index > 8) {
            index -= 9;
        }
        item.index = index;
        item.apply();
    }
}
