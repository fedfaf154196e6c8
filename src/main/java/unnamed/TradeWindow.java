package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import java.util.LinkedList;

/** TODO */
public class TradeWindow {
    public ListView leftList;
    public ListView rightList;
    public EditText amountEditor;
    public long zeny;
    public Button okButton;

    public LinkedList<ItemEntry> getItems(boolean p0) {
        return null;
    }

    public void setItems(boolean p0, LinkedList<ItemEntry> p1) {
    }

}
