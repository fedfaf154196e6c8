package unnamed;

import android.view.View;

/**
 * Cancel button of an input item: the entered text is dropped and the default text put back.
 */
public class ConfirmClickListener4 implements View.OnClickListener {
    public final DialogInputItem item;

    public ConfirmClickListener4(DialogInputItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.editText != null) {
            item.editText.setText(item.defaultText);
        }
    }
}
