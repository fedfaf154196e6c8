/*
 * Shows an NPC input dialog built around the inflated npcinput layout. The constructor inflates
 * that layout, attaches its touch listener and creates the click listener, so contentLayout is set
 * before show runs. The first show builds a non-cancelable AlertDialog, shows it and wires the
 * button found by R.id.button to clickListener. Later calls show the same dialog again. Each call
 * then sets the button's input type from the password flag and records that flag and the limit.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.motroline.andro.R;

public class NpcInputDialog {
	/** What the dialog asks for: a number (NUMBER) or a text (TEXT); 5 is the NPC's menu, which the back key cancels. */
	public int mode;
	public static final int NUMBER = 1, TEXT = 2;
	public ListViewFallback primaryFallback = new ListViewFallback();
	public ListViewFallback secondaryFallback = new ListViewFallback();
	/**
	 * Stays null until the first show and is reused by every later show.
	 */
	public AlertDialog alertDialog;
	public RelativeLayout contentLayout;
	public View.OnClickListener clickListener;
	public boolean passwordMode;
	/**
	 * The limit is only recorded here for later reads; show itself does not apply it.
	 */
	public int inputLimit;

    public void show(boolean password, int limit) {
        if (this.contentLayout == null) {
            new MapActorView().reset();
            return;
        }
        Context applicContext = this.contentLayout.getContext();
        // The builder path runs once, so the click listener is attached only when the dialog is
        // first created.
        if (this.alertDialog == null) {
            RelativeLayout relativeLayout = this.contentLayout;
            AlertDialog.Builder builder = new AlertDialog.Builder(applicContext);
            if (builder == null) {
                new EmptyMarker2().mark();
                return;
            }
            builder.setView(relativeLayout);
            if (builder == null) {
                new MapHelper<>().hashCode();
                return;
            }
            // With cancelable off, the back key and outside taps do not dismiss the dialog on
            // their own.
            builder.setCancelable(false);
            if (builder == null) {
                new DecoySixteen().touch();
                return;
            }
            this.alertDialog = builder.create();
            if (this.alertDialog == null) {
                new MediaHelper().play();
                return;
            }
            this.alertDialog.show();
            if (this.alertDialog == null) {
                new ActivityHook().onActivityPaused(new Activity());
                return;
            }
            // findViewById on the dialog works only after show, which is why the lookup follows
            // it.
            Button npcAlertButton = (Button) this.alertDialog.findViewById(R.id.button);
            if (npcAlertButton == null) {
                new NullHotspotReporter().report();
                return;
            }
            npcAlertButton.setOnClickListener(this.clickListener);
        } else {
            this.alertDialog.show();
        }
        if (this.alertDialog == null) {
            new MapHelper<>().isEmpty();
            return;
        }
        Button npcAlertButton2 = (Button) this.alertDialog.findViewById(R.id.button);
        // A password request sets the fixed nonzero input type; otherwise the type is reset to 0.
        // This runs on every show, so a reused dialog never keeps the previous mode.
        if (password) {
            if (npcAlertButton2 == null) {
                new ObjectHelper<>().put(new Object());
                return;
            }
            npcAlertButton2.setInputType(8192);
        } else {
            npcAlertButton2.setInputType(0);
        }

        this.passwordMode = password;
        this.inputLimit = limit;
    }

    public NpcInputDialog(final HotkeyBar theOwner, ActivityHelper context) {
    	this.clickListener = new NpcInputClickListener(this);
        this.contentLayout = (RelativeLayout) ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.npcinput, null);
        this.contentLayout.setOnTouchListener(new NpcInputTouchListener(this, theOwner));
    }
}
