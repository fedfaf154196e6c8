package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Opens the skill window of a companion (the mercenary's skill button, or the first entry of the
 * companion menu).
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
            AppContext.activity.skillState.dialog.open();
        }
    }
}
