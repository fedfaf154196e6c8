package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the buying store window's selection taken back: the selection starts afresh.
 */
public class SellItemClickListener implements AdapterView.OnItemClickListener {

    public final AutoBuyShopActivity owner;

    public SellItemClickListener(AutoBuyShopActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.restart();
        owner.sellList.setAdapter(null);
        owner.updateBudgetText();
    }
}
