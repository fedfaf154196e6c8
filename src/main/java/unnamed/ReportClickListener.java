/*
 * Dialog button callback that reports the stored error through the CrashReporter, labelled with
 * the resource name from that error.
 */
package unnamed;

import android.content.DialogInterface;

public class ReportClickListener implements android.content.DialogInterface.OnClickListener {

    public ReportClickListener(CrashReporter reporter, Throwable error, Thread thread) {
        super();
        mReporter = reporter;
        mError = error;
        mThread = thread;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // mError must be a ResourceNotFoundException, because any other Throwable makes this cast
        // throw ClassCastException.
        String resName = ((ResourceNotFoundException)(mError)).resourceName;
        mReporter.report("Resource name", resName, mThread, mError);
    }

    public final CrashReporter mReporter;
    public final Throwable mError;
    public final Thread mThread;
}
