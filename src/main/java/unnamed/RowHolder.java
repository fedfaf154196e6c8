/*
 * Holds one list row's views and the setting entry it shows; the constructor sets only the entry.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class RowHolder {
    public RelativeLayout layout;
    public TextView textView;
    public SettingEntry entry;

    public RowHolder(SettingEntry entry, int pos) {
        this.entry = entry;
    }
}
