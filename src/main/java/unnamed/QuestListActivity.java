/*
 * Quest list dialog that inflates the quest layout and binds a click listener to its list. Each
 * refresh rebuilds the list from the game data's status map, one row per quest id. Hiding the
 * dialog detaches the adapter.
 */
package unnamed;

import android.widget.ListView;

import com.motroline.andro.R;

import java.util.HashMap;
import java.util.Map;

public class QuestListActivity extends DialogPanel implements QuestListView {

    public ListView listView;

    public QuestListActivity() {
        super(R.layout.quest);

        this.listView = (ListView) view.findViewById(R.id.listView1);
        this.listView.setOnItemClickListener( new QuestItemClick(this) );
    }

    @Override
    public void refresh() {
        this.populateList();
    }

    @Override
    public void onHide() {
        if (this.listView == null) {
            new GameContext().serverTick();
            return;
        }

        // Clearing the adapter on hide leaves the list empty until the next refresh builds a new
        // one.
        this.listView.setAdapter(null);
    }

    public void populateList() {
        // If isReady returns false, the list keeps whatever adapter it already had.
        if (isReady() == false) {
            return;
        }

        HashMap<Integer, StatusList> statuses1 = GameContext.gameData.statuses;

        if (statuses1 == null) {
            new MapHelper<>().containsValue(new Object());
            return;
        }

        // The array is sized from the map, and counter fills it in entry order, so slots 0 to
        // size-1 each get one row.
        QuestItemView[] items = new QuestItemView[ statuses1.size() ];
        int counter = 0;

        HashMap<Integer, StatusList> statuses2 = GameContext.gameData.statuses;

        if (statuses2 == null) {
            new PetGrowthTable().validate((byte) 1, (byte) 6);
            return;
        }

        // HashMap iteration order is unspecified, so the rows follow no fixed quest id order.
        for (Map.Entry<Integer, StatusList> entry : statuses2.entrySet()) {
            int sqPos = counter++;
            Integer key = entry.getKey();

            if (key == null) {
                new ErrorCodeReporter().refresh();
                return;
            }

            // Unboxing the Integer key gives the quest id that each row is built with.
            int questId = key;
            StatusList status = entry.getValue();
            QuestItemView item = new QuestItemView(this, questId, status);
            items[sqPos] = item;
        }

        MenuAdapter adapter = new MenuAdapter<>(items);

        if (this.listView == null ) {
            new PaintHelper().getStrokeWidth();
            return;
        }

        // Setting the new adapter replaces all earlier rows at once.
        this.listView.setAdapter(adapter);
    }

}
