package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a quest row shows the quest's title and texts.
 */
public class QuestItemClick implements AdapterView.OnItemClickListener {
    public final QuestListActivity owner;

    public QuestItemClick(QuestListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuestItemView item = (QuestItemView) parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        QuestData quest = item.getQuest();
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
        if (quest == null) {
            builder.setMessage(String.valueOf(item.questId));
        } else {
            builder.setTitle(quest.title);
            builder.setMessage(quest.texts[0] + "\n\n" + quest.texts[1]);
        }
        builder.show();
    }
}
