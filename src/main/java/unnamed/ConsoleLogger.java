/*
 * Console logger that prints info messages to System.out and errors to System.err, each line
 * carrying the current DebugLog tag. info simply forwards to print, while error builds its own
 * line with an extra prefix, so the two formats differ only in that prefix and the target stream.
 */
package unnamed;

import android.app.Activity;

import java.io.PrintStream;

import org.keplerproject.luajava.CPtr;

public class ConsoleLogger extends FileTaskBase {
    @Override
    public void info(String str) {
        print(str);
    }

    /**
     * Produces "tag: message" as a single println; e.g. tag "Net" and message "ok" prints "Net:
     * ok".
     */
    public void print(String str) {
        StringBuilder sb = new StringBuilder();
        String tag = DebugLog.tag();
        if (sb == null) {
            new CPtr().getPeer();
            return;
        }
        sb.append(tag);
        if (sb == null) {
            new ListRecycler().reset();
            return;
        }
        sb.append(": ");
        if (sb == null) {
            ListViewFallback listViewFallback = new ListViewFallback();
            new ListViewFallback().bind(listViewFallback);
            return;
        }
        sb.append(str);
        if (sb == null) {
            new DecoySixteen().setLevel(-2);
            return;
        }
        String sb2 = sb.toString();
        PrintStream printStream = System.out;
        if (printStream == null) {
            Activity activity = new Activity();
            new ActivityHook().onActivityPreDestroyed(activity);
        } else {
            printStream.println(sb2);
        }
    }

    @Override
    public void error(String str) {
        // Error lines read "[Error]: tag: message", e.g. "[Error]: Net: timeout", so they can be
        // told apart from info lines in mixed output.
        StringBuilder newBuilder = StringHelper.newBuilder("[Error]: ");
        String tag = DebugLog.tag();
        if (newBuilder == null) {
            new EntryBucket().getCount();
            return;
        }
        newBuilder.append(tag);
        if (newBuilder == null) {
            new HelperH().getTranslateY();
            return;
        }
        newBuilder.append(": ");
        if (newBuilder == null) {
            new DecoySixteen().setOffset(-5);
            return;
        }
        newBuilder.append(str);
        if (newBuilder == null) {
            new ChatRoomActivity().refresh();
            return;
        }
        String sb = newBuilder.toString();
        // Standard error stays separate from the info output if the two streams are redirected.
        PrintStream printStream = System.err;
        if (printStream == null) {
            new ErrorCollector().stop();
        } else {
            printStream.println(sb);
        }
    }
}
