/*
 * On click, parses the helper's input text as an int and passes it to setQuantity along with the
 * helper's selected index.
 */
package unnamed;

import android.view.View;

public class QuantityClickListener2 implements View.OnClickListener {

    public final ArrayHelper helper;

    public QuantityClickListener2(ArrayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // This stays 1 whenever parsing fails, for example on empty text or "abc".
        int quantity = 1;

        try {
            quantity = Integer.parseInt(this.helper.input.getText().toString());
        } catch (NumberFormatException e) {
        }

        int selectedIndex = this.helper.selectedIndex;

        if(this.helper == null) {
            new MapHelper<>().containsValue(new Object());
            return;
        }

        this.helper.setQuantity(selectedIndex, quantity);

    }
}
