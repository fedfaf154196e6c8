/*
 * Click handler that passes every non-null item of the owner's list adapter to owner.select; with
 * no list view it only calls setLevel(3).
 */
package unnamed;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SelectAllClickListener implements View.OnClickListener
{
    public final ListOwner owner;

    public SelectAllClickListener(ListOwner owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        ListView listView = this.owner.listView;
        if(listView == null)
        {
            new LevelSetter().setLevel(3);
            return;
        }

        ListAdapter adapter =
                listView.getAdapter();

        if(adapter != null)
        {
            // getCount is read again on each pass, so the loop follows the adapter's current size.
            for(int i=0;i<adapter.getCount();i++)
            {
                // Each item must be a ServerViewHolder, or the cast throws ClassCastException.
                ServerViewHolder item = (ServerViewHolder) adapter
                        .getItem(i);
                if(item != null)
                {
                    this.owner.select(item);
                }
            }
        }
    }
}
