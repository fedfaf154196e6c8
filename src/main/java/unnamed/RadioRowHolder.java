/*
 * Holds one list row's layout and radio button together with the ItemRecord that the row shows.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RelativeLayout;

public class RadioRowHolder {
    public RelativeLayout row;
    public RadioButton radio;
    public ItemRecord item;

    public RadioRowHolder(ItemRecord item) {
        super();
        this.item = item;
    }
}
