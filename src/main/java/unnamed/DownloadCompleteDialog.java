package unnamed;

import android.app.AlertDialog;

/**
 * Displays a dialog informing the user that the game client resources
 * have been successfully downloaded.
 *
 * <p>It shows an {@link AlertDialog} with a single "Ok" button. The dialog
 * cannot be canceled and must be dismissed by the user.</p>
 */
public class DownloadCompleteDialog implements Runnable
{

	/** Flags handed over by the {@link CoordinateSender}. */
	public final boolean[] refreshLookupMap;

	/**
	 * Constructs a new {@code DownloadCompleteDialog}.
	 *
	 * @param cb               the {@link CoordinateSender} triggering the dialog
	 * @param refreshLookupMap flags kept by this task
	 */
	public DownloadCompleteDialog(CoordinateSender cb, boolean[] refreshLookupMap) {
		// The sender is not kept. The flag array is held by reference, so changes are shared with
		// the caller.
		this.refreshLookupMap = refreshLookupMap;
	}

	/**
	 * Builds and displays an {@link AlertDialog} informing the user that
	 * the client resources have been successfully downloaded.
	 */
	@Override
	public void run()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.activity);
		// Not cancelable, so back and outside taps do not dismiss it; Ok is the way out.
		builder = builder.setCancelable(false);
		builder = builder.setMessage("Game client resources have been successfully downloaded");
		// The Ok listener gets this task and, through it, refreshLookupMap.
		builder = builder.setPositiveButton("Ok", new DownloadCompleteOkListener(this));
		builder.show();
	}
}
