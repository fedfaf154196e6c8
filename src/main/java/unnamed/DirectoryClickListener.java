/*
 * On click, shows a dialog titled for choosing the client directory, offering internal, external
 * or custom storage. The choice is handled by a SubdirectoryPromptListener that is built from this
 * listener and its SettingsHost.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public class DirectoryClickListener
implements View.OnClickListener
{
    public final SettingsHost host;

    public DirectoryClickListener(SettingsHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The dialog is built on the shared AppContext.context rather than on the clicked view's
        // context.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.context);
        if (builder == null) {
            new DialogFallback().fallback();
            return;
        }
        builder.setTitle("Set client directory");
        // The prompt listener receives the item index in this order: 0 internal, 1 external, 2
        // custom.
        String[] options = new String[]{"Internal storage", "External storage", "Custom"};
        SubdirectoryPromptListener listener = new SubdirectoryPromptListener(this);
        if (builder == null) {
            new CipherSpec().configure((byte)6, (byte)2);
            return;
        }
        builder.setItems(options, listener);
        if (builder == null) {
            new ByteMixCipher().mix();
            return;
        }
        builder.show();
    }
}
