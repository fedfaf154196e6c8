/*
 * Handles a dialog button click by saving the chosen file's absolute path to both GlobalConfig
 * path fields, flushing the prefix store, then loading the file through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public class ClientInfoClickListener implements DialogInterface.OnClickListener
{
	public final File file;
	public final ClientInfoDialog dialog;

	public ClientInfoClickListener(ClientInfoDialog dialog, File file)
	{
		this.dialog = dialog;
		this.file = file;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		GlobalConfig.lastPath = GlobalConfig.filePath = this.file.getAbsolutePath();

		GameContext.prefixStore.flush();

		try
		{
			this.dialog.loader.load(this.file);
		}
		catch(Throwable err)
		{
			// Any loader failure, errors included, is caught and shown as a long toast.
			Toast.makeText(GameContext.context, "Failed to read clientinfo.xml", Toast.LENGTH_LONG).show();
		}
	}

}
