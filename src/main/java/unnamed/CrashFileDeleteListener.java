/*
 * Dialog click handler that deletes the file held by a FileException, then passes the stored
 * thread and throwable on to the crash reporter's uncaughtException, so the crash goes on to
 * normal reporting after the cleanup.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

public class CrashFileDeleteListener implements DialogInterface.OnClickListener {

    public final CrashReporter reporter;
    public final Throwable throwable;
    public final Thread thread;

    public CrashFileDeleteListener(CrashReporter reporter, Throwable ex, Thread thread) {
        this.reporter = reporter;
        this.throwable = ex;
        this.thread = thread;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast assumes the stored throwable is a FileException; any other type throws
        // ClassCastException here, before the reporter is reached.
        File file = ((FileException) throwable).file;
        if (file == null) { new AlphaHandler().getChangingConfigurations(); return; }
        // The boolean result of delete is ignored, so reporting goes ahead whether or not the file
        // was removed.
        file.delete();
        CrashReporter rep = reporter;
        Thread t = thread;
        Throwable ex = throwable;
        if (rep == null) { new ByteMixer4().check((byte) 6, (byte) 4); return; }
        rep.uncaughtException(t, ex);
    }
}
