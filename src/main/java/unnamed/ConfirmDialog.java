package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The NPC's message window: the pages the NPC says are appended to its text, and its one button
 * asks for the next page or closes the talk. pageNo holds the id of the NPC that speaks.
 */
public class ConfirmDialog {
    public Button button;
    public TextView text;
    public int pageNo;
    public AlertDialog dialog;

    /** Asks the NPC for its next page (0xB9). */
    public View.OnClickListener nextListener = v -> next();
    /** Ends the talk with the NPC (0x146) and closes the window. */
    public View.OnClickListener closeListener = v -> close();

    /** The text and the button are made as soon as there is an activity to make them on. */
    public ConfirmDialog() {
        if (AppContext.activity != null)
            this.build();
    }

    public void build() {
        Context context = AppContext.activity;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        if (this.text == null)
            this.text = new TextView(context);
        scroll.addView(this.text);
        layout.addView(scroll);
        if (this.button == null) {
            this.button = new Button(context);
            this.button.setVisibility(View.INVISIBLE);
        }
        layout.addView(this.button);
        this.dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
    }

    /** Shows the window with the text received so far. */
    public void refresh() {
        if (this.dialog == null)
            this.build();
        if (!this.dialog.isShowing())
            this.dialog.show();
    }

    public void next() {
        this.button.setVisibility(View.INVISIBLE);
        // The next page is appended below the text already shown.
        AppContext.connection.send(new OutgoingPacket(this.pageNo, 27));
    }

    public void close() {
        AppContext.connection.send(new OutgoingPacket(this.pageNo, 0x146));
        this.text.setText(null);
        this.button.setVisibility(View.INVISIBLE);
        if (this.dialog != null)
            this.dialog.dismiss();
    }
}
