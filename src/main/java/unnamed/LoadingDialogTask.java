/*
 * Runnable that shows a "Loading" progress dialog over GameContext.uiRoot the first time it runs
 * for an owner and stores it on that owner; later runs only change that dialog's message.
 */
package unnamed;

import android.app.ProgressDialog;

public class LoadingDialogTask implements Runnable
{
    public final MainUiState owner;
    public final String message;

    public LoadingDialogTask(MainUiState owner, String message)
    {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run()
    {
        if(owner.progressDialog == null)
        {
            owner.progressDialog = ProgressDialog.show(
                    GameContext.uiRoot, "Loading", this.message);
        }else{
            owner.progressDialog.setMessage(message);
        }
    }
}
