package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.PatchServer;

/** The steps the data tests share: a data folder, the patch server, and the server picked from the list. */
final class DataRun {
    private DataRun() {
    }

    /** A fresh folder under the app's files. */
    static File folder(String name) {
        AssetSource.closeArchive(); // a reader of an earlier test may hold the archive open
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileTaskBase.deleteRecursive(dir);
        dir.mkdirs();
        return dir;
    }

    /** Starts the activity with the client-data folder set in the preferences. */
    static c_main_activity start(File dataDir) {
        new PrefixStore(RuntimeEnvironment.getApplication()).put(GlobalConfig.DATA_PATH_KEY, 0, dataDir.getAbsolutePath());
        return Robolectric.buildActivity(c_main_activity.class).setup().get();
    }

    /** "Start game", then the first server of the list: the client update starts. */
    static void pickFirstServer(c_main_activity activity) {
        activity.findViewById(R.id.tv_startgame).performClick();
        idle();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        before = new java.util.HashSet<Thread>(Thread.getAllStackTraces().keySet());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /**
     * Writes the clientinfo.xml into the data folder and loads it as the player does: Settings,
     * the clientinfo button, the file, Yes; then Back to the start screen.
     */
    static void loadClientInfo(c_main_activity activity, String name, String xml) throws Exception {
        File file = new File(GlobalConfig.dataPath, name);
        standin.DataFolder.write(file, xml.getBytes("UTF-8"));
        activity.findViewById(R.id.btn_settings).performClick();
        activity.findViewById(R.id.button4).performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(list).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(file.getAbsolutePath())) shadowOf(list).clickOnItem(i);
        }
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** A connection of a clientinfo.xml with the given inner elements. */
    static String clientInfo(String inner) {
        return "<?xml version=\"1.0\"?><clientinfo><connection><display>Local</display>"
                + "<address>127.0.0.1</address><port>6900</port><version>20111025</version>" + inner
                + "</connection></clientinfo>";
    }

    /** A RAR archive (version 2.9 blocks) holding one stored file. */
    static byte[] storedRar(String name, byte[] data) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(200 + name.length() + data.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[] {0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
        block(b, new byte[] {0x73, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0});
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        byte[] n = name.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(30 + n.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put((byte) 0x74).putShort((short) 0x8000).putShort((short) (32 + n.length)).putInt(data.length).putInt(data.length)
                .put((byte) 0).putInt((int) crc.getValue()).putInt(0x21000000).put((byte) 20).put((byte) 0x30)
                .putShort((short) n.length).putInt(0x20).put(n);
        block(b, h.array());
        b.put(data);
        block(b, new byte[] {0x7B, 0, 0x40, 7, 0});
        return java.util.Arrays.copyOf(b.array(), b.position());
    }

    private static void block(java.nio.ByteBuffer b, byte[] header) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(header);
        b.putShort((short) crc.getValue()).put(header);
    }

    static PatchServer serve(File root) throws Exception {
        return new PatchServer(root, 0).start();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; " + state());
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** The dialog showing this message, once it shows. */
    static AlertDialog dialog(String message) throws InterruptedException {
        until(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks the dialog's button once the update thread waits for it. */
    static void answer(AlertDialog dialog, int button) throws InterruptedException {
        until(() -> updateThread() == null || updateThread().getState() == Thread.State.WAITING
                || updateThread().getState() == Thread.State.TIMED_WAITING);
        dialog.getButton(button).performClick();
        idle();
    }

    /** The thread running ClientUpdateTask, or null when none runs. */
    static Thread updateThread() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : e.getValue()) {
                if (frame.getClassName().equals(ClientUpdateTask.class.getName())) return e.getKey();
            }
        }
        return null;
    }

    /** What shows and where the update thread is, for a failure's message. */
    static String state() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        StringBuilder b = new StringBuilder("dialog: ").append(d == null ? null : shadowOf(d).getMessage())
                .append("; toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        File report = new File(String.valueOf(AppPaths.path));
        if (report.isFile()) {
            try {
                b.append("\ncrash report: ").append(new String(java.nio.file.Files.readAllBytes(report.toPath())));
            } catch (java.io.IOException e) {
                b.append(e);
            }
        }
        android.view.View content = ((ViewGroup) AppContext.activity.findViewById(android.R.id.content)).getChildAt(0);
        b.append("\ncontent: ").append(content);
        Thread t = updateThread();
        if (t != null) for (StackTraceElement f : t.getStackTrace()) b.append("\n  at ").append(f);
        return b.toString();
    }

    /** The threads that ran before the server was picked. */
    static java.util.Set<Thread> before = java.util.Collections.emptySet();

    /** Waits for the update thread started by the pick to end (the executor's threads stay). */
    static void finish() throws InterruptedException {
        until(() -> {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (before.contains(t) || !t.isAlive()) continue;
                StackTraceElement[] stack = t.getStackTrace();
                if (stack.length == 0 || t.getState() == Thread.State.RUNNABLE) return false;
                for (StackTraceElement frame : stack) {
                    if (frame.getClassName().equals(ClientUpdateTask.class.getName())) return false;
                }
            }
            return true;
        });
    }
}
