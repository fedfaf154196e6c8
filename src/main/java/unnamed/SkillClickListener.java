package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The mercenary's skill button opens the skill window; the first entry of the mercenary's menu on
 * the map shows its status window.
 */
public class SkillClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object owner;

    public SkillClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppContext.activity.skillState.dialog.open();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            ((MainUiState) owner).mercenaryStatus.show();
        }
    }
}
