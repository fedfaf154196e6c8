/*
 * On click, hides the dialog panel this listener was built with, then shows the main state's
 * dialog panel, swapping one panel for the other.
 */
package unnamed;

import android.view.View;

public class LogoutClickListener2 implements View.OnClickListener {

    public final DialogPanel content;

    public LogoutClickListener2(DialogPanel content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        DialogPanel dialog = content;
        dialog.hide();
        GameContext.activity.mainState.dialogPanel.show();
    }
}
