/*
 * Cancel listener for a dialog: when the dialog is cancelled, it passes the stored thread and
 * throwable to the stored reporter's report method, and does nothing if the reporter is null.
 */
package unnamed;

import android.content.DialogInterface;

public class CrashDialogCancelListener implements android.content.DialogInterface.OnCancelListener {
	public final CrashReporter reporter;
	public final Thread thread;
	public final Throwable error;

	public CrashDialogCancelListener(final CrashReporter reporter, final Thread thread, final Throwable error) {
		this.reporter = reporter;
		this.thread = thread;
		this.error = error;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		final CrashReporter reporter = this.reporter;
		final Thread thread = this.thread;
		final Throwable error = this.error;
		if (reporter == null)
			return;
		reporter.report(thread, error);
	}
}
