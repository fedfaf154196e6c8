package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a game menu row opens that row's menu entry.
 */
public class ItemClickHandler3 implements AdapterView.OnItemClickListener {
    public final GameMenuScreen screen;

    public ItemClickHandler3(GameMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GameMenuItem item = (GameMenuItem) parent.getItemAtPosition(position);
        screen.onMenuSelected(item.index);
    }
}
