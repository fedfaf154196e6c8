package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.motroline.andro.R;

/**
 * Owns the HUD's respawn dialog: its layout with the respawn, cancel and resurrect buttons, the
 * dialog once built (RespawnPacketHandler builds it on the first death), and the buttons'
 * listeners. Respawn sends the restart request; cancel and resurrect close the dialog.
 */
public class DialogOwner {
    public RelativeLayout layout;
    public AlertDialog dialog;
    public View.OnClickListener respawnListener = new DialogDismissClickListener(this);
    public View.OnClickListener cancelListener = new DialogDismissListener(this);
    public View.OnClickListener resurrectListener = new DialogDismissListener(this);

    public DialogOwner(Context context) {
        layout = new RelativeLayout(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.addView(button(context, R.id.button_respawn, "Return to save point"));
        buttons.addView(button(context, R.id.button_resurrect, "Wait for resurrection"));
        buttons.addView(button(context, R.id.button_cancel, "Cancel"));
        layout.addView(buttons);
    }

    private static Button button(Context context, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        return button;
    }
}
