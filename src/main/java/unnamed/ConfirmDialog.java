package unnamed;

import android.widget.Button;
import android.widget.TextView;

/** TODO */
public class ConfirmDialog {
    public Button button;
    public int closeListener;
    public TextView text;
    public int pageNo;
    public int nextListener;

    public void refresh() {
    }

}
