/*
 * Answers a click by opening a second dialog with an EditText for a client subdirectory name. Ok
 * hands the text field and the original which index to a StorageDirClickListener, and Cancel just
 * closes the dialog. The host is copied from the owning DirectoryClickListener when the object is
 * built.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

public class SubdirectoryPromptListener implements DialogInterface.OnClickListener {
    
    public final DirectoryClickListener owner;
    public final SettingsHost host;
    
    public SubdirectoryPromptListener(DirectoryClickListener directoryClickListener) {
        owner = directoryClickListener;
        host = directoryClickListener.host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.context);
        EditText editText = new EditText(AppContext.context);
        // The configured default is written into the field first.
        String subdir = GlobalConfig.defaultSubdir;
        if (editText == null) {
            new ByteMixer4().mix((byte) 0, (byte) 0);
            return;
        }
        editText.setText(subdir);
        if (builder == null) {
            new ByteHelper().write((byte) 6, (byte) 1);
            return;
        }
        builder.setTitle("Input client subdirectory name (default: ragnarok)");
        if (editText == null) {
            new AlphaHandler().getIntrinsicWidth();
            return;
        }
        // This second setText replaces the configured text, so the field opens with the literal
        // named in the title.
        editText.setText("ragnarok");
        if (builder == null) {
            new ActivityHelper().onRequestPermissionsResult(0, new String[2], new int[0]);
            return;
        }
        builder.setView(editText);
        // The listener keeps the EditText itself, so it reads whatever the user has typed when Ok
        // is pressed.
        StorageDirClickListener storageDirClickListener = new StorageDirClickListener(this, editText, which);
        if (builder == null) {
            new CachedResource().prepare(true);
            return;
        }
        builder.setPositiveButton("Ok", storageDirClickListener);
        if (builder == null) {
            new CachedResource().finalize();
            return;
        }
        // A null listener on Cancel just lets the dialog close without further action.
        builder.setNegativeButton("Cancel", null);
        if (builder == null) {
            new ParcelableCreator().newArray(3);
            return;
        }
        builder.show();
    }
}
