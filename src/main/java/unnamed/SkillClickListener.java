package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The mercenary's skill button opens the skill window on the mercenary's skills (mode 1); the
 * first entry of the mercenary's menu on the map shows its status window.
 */
public class SkillClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object owner;

    public SkillClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SkillsFragment skills = AppContext.activity.skillState.skillsFragment;
        skills.mode = 1;
        skills.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            ((MainUiState) owner).mercenaryStatus.show();
        }
    }
}
