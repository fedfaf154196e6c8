package unnamed;

import android.view.View;

import java.util.Objects;

public class ClickHandler implements View.OnClickListener {

    public final ActionItem2 item;

    public ClickHandler(ActionItem2 item, AnimationHelper owner) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActionItem2 item = this.item;
        ImageSource images = GameContext.ui.images;

        // Steps back one place in a ring of nine: index 0 becomes -1, which wraps to 8.
        int index = item.index + -1;

        Objects.requireNonNull(images);

        // wrap the index into the range 0..8
        while (index < 0) {
            index += 9;
        }
        
        while (index > 8) {
            index -= 9;
        }

        item.index = index;

        ActionItem2 item2 = this.item;

        if (item2 == null) {
            new AlphaHelper2().getColorFilter();
            return;
        }

        // apply() runs after the new index is stored, so it sees the updated value.
        item2.apply();
    }

}
