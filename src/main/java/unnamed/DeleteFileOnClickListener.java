/*
 * A stateless dialog listener, shared through INSTANCE, that on any button deletes the file at
 * AppPaths.path with FileUtils.deleteFile and then calls AppContext.reload.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

public final class DeleteFileOnClickListener implements DialogInterface.OnClickListener
{
    public static final DeleteFileOnClickListener INSTANCE = new DeleteFileOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File file = new File(AppPaths.path);
        FileUtils.deleteFile(file);
        AppContext.reload();
    }
}
