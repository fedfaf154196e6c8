package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.DataFolder;
import standin.PatchServer;

/** Job 54: a corrupted file is deleted or reported; the report shows at the next start, then is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CrashDialogTest {

    /** A loader thread fails on the file, as a reader of a corrupted data file does. */
    static AlertDialog failOn(File file) throws Exception {
        Thread loader = new Thread(() -> { throw new FileException(file, null); });
        loader.start();
        loader.join();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Corrupted file", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    /** A garbage data.grf the player kept offers Delete file; the next start downloads it afresh and goes on to the login form. */
    @Test
    public void garbageArchiveIsDeletedAndTheNextStartWorks() throws Exception {
        File served = DataFolder.make(DataRun.folder("served"));
        File bad = new File(DataRun.folder("data"), "data.grf");
        Files.write(bad.toPath(), new byte[] {1, 2, 3});
        PatchServer server = DataRun.serve(served);
        try {
            for (int start = 0; start < 2; start++) {
                c_main_activity activity = DataRun.start(bad.getParentFile());
                DataRun.loadClientInfo(activity, "clientinfo.xml", DataRun.clientInfo("<remotebaseurl>" + server.url("").replaceAll("/$", "") + "</remotebaseurl>"));
                DataRun.pickFirstServer(activity);
                DataRun.answer(DataRun.dialog("The full game client is not downloaded yet. Download it now?"), start == 0 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE);
                if (start == 0) {
                    DataRun.dialog("Corrupted file: " + bad.getAbsolutePath()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                    DataRun.idle();
                    assertFalse(bad.exists());
                }
            }
            DataRun.answer(DataRun.dialog("Game client resources have been successfully downloaded"), AlertDialog.BUTTON_POSITIVE);
            DataRun.until(() -> AppContext.activity.findViewById(R.id.autoCompleteTextView1) != null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void corruptedFileIsDeletedOrReportedAndReportReloads() throws Exception {
        Robolectric.buildActivity(c_main_activity.class).setup(); // the app was reloaded once before
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        File bad = new File(activity.getFilesDir(), "data.grf");
        Files.write(bad.toPath(), new byte[] {1, 2, 3});

        failOn(bad).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bad.exists());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        failOn(bad).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File report = new File(AppPaths.path);
        assertTrue(new String(Files.readAllBytes(report.toPath()), "UTF-8").contains("Corrupted file name: " + bad.getAbsolutePath()));

        Robolectric.buildActivity(c_main_activity.class).setup();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The game closed unexpectedly", shadowOf(shown).getTitle().toString());
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(report.exists());
    }
}
