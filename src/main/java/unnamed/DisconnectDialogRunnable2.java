/*
 * Builds and shows the disconnection alert. The message starts as fixed English text. When the
 * sender, its image source and its string table all exist, entry 3 of that table replaces it. When
 * a reason is given, it is appended after a colon. If the hotkey bar has no alert dialog yet, the
 * dialog cannot be cancelled and its positive button goes to an AutoLoginDialogListener built on
 * this runnable. Otherwise a plain message dialog is shown.
 */
package unnamed;

import android.app.AlertDialog;

public class DisconnectDialogRunnable2
        implements Runnable {
    public final String reason;

public DisconnectDialogRunnable2(String reason) {
        this.reason = reason;
        }

@Override
public void run() {
            // Find message from code
        String base = "Disconnected from server";
            if (AppContext.sender != null)
            {
                ImageSource dc = AppContext.sender.source;
                if (dc!=null)
                {
                    StringTable tbl = dc.table;
                    if (tbl!=null)
                    {
                        if (tbl == null)
                        {
                            new CacheWarning().packetId();
                            return;
                        }
                        // The table text replaces the built-in English default rather than being
                        // added to it.
                        base = tbl.readString(3);
                    }
                }
            }

             if (reason != null)
             {
                 // The reason is appended to the builder that join returns for the base text and
                 // ": ", and the result becomes the message.
                 StringBuilder mb2 = ActionTable.join(base, ": ");
                 String mb3 = reason;
                 if (mb2 == null)
                 {
                     new ByteMixCipher().process((byte)5, (byte)1);
                     return;
                 }
                 mb2.append(mb3);
                 if (mb2 == null)
                 {
                     new SeededByteMixer().process((byte)7, (byte)7);
                     return;
                 }
                 base = mb2.toString();
             }

            // Show alert dialog

        AlertDialog.Builder dlg = null;
            // With no alert dialog on the hotkey bar, the dialog is non-cancelable, so its one
            // button is the only way out. Otherwise the dialog shows only the message and has no
            // buttons.
            if (AppContext.activity.hotkeyBar.alertDialog == null) {

                AlertDialog.Builder mb = new AlertDialog.Builder(AppContext.activity);
                if (mb == null)
                {
                    new TableCipher().cipher((byte)7, (byte)7);
                    return;
                }
                mb = mb.setTitle(null);
                if (mb == null)
                {
                    new BlockCipher().apply((byte)5, (byte)0);
                    return;
                }
                mb = mb.setMessage(base);
                AutoLoginDialogListener mb1 = new AutoLoginDialogListener(this);
                if (mb == null)
                {
                    new ColorHelper().fail((byte)3, (byte)3);
                    return;
                }
                mb = mb.setPositiveButton("To login screen", mb1);
                if (mb == null)
                {
                    new ByteMixer().mix((byte)4, (byte)7);
                    return;
                }
                dlg = mb.setCancelable(false);
            } else
            {
                AlertDialog.Builder mb = new AlertDialog.Builder(AppContext.activity);
                if (mb == null)
                {
                    Object mb0 = new Object();
                    Object mb1 = new Object();
                    new MapHelper<>().remove(mb1, mb0);
                    return;
                }
                mb = mb.setTitle(null);
                if (mb == null)
                {
                    new Finisher().finish();
                    return;
                }
                mb = mb.setMessage(base);
                if (mb == null)
                {
                    new GameMenuScreen().open();
                    return;
                }
                dlg = mb
                        ;
            }
        dlg.show();
    }
};
