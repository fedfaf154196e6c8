package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One row of the quest list: the quest's title from the quest table (its id when the table has
 * none) and its state.
 */
public class QuestItemView extends LayoutHolder3 {
    public final QuestListActivity owner;
    public final int questId;
    public final StatusList status;
    public TextView titleView;

    public QuestItemView(QuestListActivity owner, int questId, StatusList status) {
        super(questId);
        this.owner = owner;
        this.questId = questId;
        this.status = status;
    }

    /** The quest's data, or null when the table has none. */
    public QuestData getQuest() {
        return AppContext.questStore == null ? null : AppContext.questStore.find(this.questId);
    }

    @Override
    public void bind(RelativeLayout parent) {
        this.titleView = new TextView(parent.getContext());
        QuestData quest = getQuest();
        this.titleView.setText(quest != null && quest.title != null ? quest.title : String.valueOf(this.questId));
        parent.addView(this.titleView);
    }
}
