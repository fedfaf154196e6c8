/*
 * Dialog button handler that, on any click, treats the stored throwable as a FileException and
 * reports that exception's file path as a corrupted file name through the CrashReporter, along
 * with the thread and throwable passed to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

public class CrashDialogListener implements DialogInterface.OnClickListener {
    public final CrashReporter reporter;
    public final Throwable throwable;
    public final Thread thread;

    public CrashDialogListener(CrashReporter reporter, Throwable throwable, Thread thread) {
        this.reporter = reporter;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CrashReporter reporter = this.reporter;
        // The cast requires the stored throwable to be a FileException; any other type throws
        // ClassCastException here, before anything is reported.
        File file = ((FileException)this.throwable).file;
        if(file == null) {
            Vector3 vector = new Vector3();
            (new Vector3()).add(vector);
        } else {
            String filePath = file.getAbsolutePath();
            Thread thread = this.thread;
            Throwable th = this.throwable;
            if(reporter == null) {
                new AlphaHandler().getIntrinsicHeight();
            } else {
                reporter.report("Corrupted file name", filePath, thread, th);
            }
        }

    }
}
