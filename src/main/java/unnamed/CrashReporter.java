package unnamed;

import android.app.AlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Catches what the app's threads throw. A corrupted data file or a missing resource is shown in a
 * dialog first (delete the file, or report); everything else is reported at once. A report is
 * written to AppPaths.path and then handed to the platform's handler, which ends the process; the
 * next start shows it.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final ActivityHelper activity;
    public final Thread.UncaughtExceptionHandler platformHandler;
    /** The platform's handler, taken before an activity put its own (a reload must not chain to the old one). */
    public static final Thread.UncaughtExceptionHandler PLATFORM = Thread.getDefaultUncaughtExceptionHandler();

    public CrashReporter(ActivityHelper activity) {
        this.activity = activity;
        this.platformHandler = PLATFORM;
        AppPaths.path = new File(activity.getFilesDir(), "crash_report.txt").getAbsolutePath();
    }

    /** Shows the dialog for a corrupted file or missing resource, or reports the throwable. */
    public void handle(final Thread thread, final Throwable th) {
        if (!(th instanceof FileException) && !(th instanceof ResourceNotFoundException)) {
            report(thread, th);
            return;
        }
        this.activity.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(th.getMessage());
                builder.setOnCancelListener(new CrashDialogCancelListener(CrashReporter.this, thread, th));
                if (th instanceof FileException) {
                    builder.setTitle("Corrupted file");
                    builder.setPositiveButton("Delete file", new CrashFileDeleteListener(CrashReporter.this, th, thread));
                    builder.setNegativeButton("Report", new CrashDialogListener(CrashReporter.this, th, thread));
                } else {
                    builder.setTitle("Resource not found");
                    builder.setPositiveButton("Report", new ReportClickListener(CrashReporter.this, th, thread));
                }
                builder.show();
            }
        });
    }

    public void report(Thread thread, Throwable th) {
        report(null, null, thread, th);
    }

    /** Writes the report, with the named detail when there is one, and ends the process. */
    public void report(String name, String value, Thread thread, Throwable th) {
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        out.println("Version: " + AppContext.versionCode);
        out.println("Thread: " + (thread == null ? "?" : thread.getName()));
        if (name != null) {
            out.println(name + ": " + value);
        }
        th.printStackTrace(out);
        out.flush();
        try (FileWriter file = new FileWriter(AppPaths.path)) {
            file.write(text.toString());
        } catch (IOException e) {
            DebugLog2.log("Failed to write the crash report: " + e.getMessage());
        }
        uncaughtException(thread, th);
    }

    /** Hands the throwable to the platform's handler. */
    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        if (this.platformHandler != null) {
            this.platformHandler.uncaughtException(thread, th);
        } else {
            th.printStackTrace();
        }
    }
}
