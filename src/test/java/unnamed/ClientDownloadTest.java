package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DataFolder;
import standin.PatchServer;

/** Job 10: the remote file list and the full client downloaded from the patch server, the marker written. */
@RunWith(RobolectricTestRunner.class)
public class ClientDownloadTest {

    /** A shorter later line of the list shortens the common prefix by the characters they share. */
    @Test
    public void fullClientDownloadedOverHttp() throws Exception {
        File served = DataFolder.make(DataRun.folder("served"));
        DataFolder.writeGrf(new File(served, "update.grf"), Collections.singletonMap("data\\update.txt", DataFolder.text("new#")));
        DataFolder.write(new File(served, "remote_filelist.txt"), DataFolder.text("C:/game/update.grf\r\nC:/game/data.grf\r\n"));
        File data = DataRun.folder("data");
        DataFolder.write(new File(data, "DATA.INI"), DataFolder.text("[Data]\r\n1=update.grf\r\n2=data.grf\r\n"));
        PatchServer server = DataRun.serve(served);
        try {
            c_main_activity activity = DataRun.start(data);
            ServerInfo info = new ServerInfo();
            info.name = "Local";
            info.baseUrl = server.url("remote_filelist.txt");
            info.remoteBaseUrl = server.url("").replaceAll("/$", "");
            activity.serverList.add(info);
            DataRun.pickFirstServer(activity);

            AlertDialog ask = DataRun.dialog("The full game client is not downloaded yet. Download it now?");
            DataRun.answer(ask, AlertDialog.BUTTON_POSITIVE);
            AlertDialog done = DataRun.dialog("Game client resources have been successfully downloaded");
            assertTrue(new File(data, "andro_full_client_downloaded.txt").isFile());
            assertArrayEquals(Files.readAllBytes(new File(served, "data.grf").toPath()), Files.readAllBytes(new File(data, "data.grf").toPath()));
            assertArrayEquals(Files.readAllBytes(new File(served, "update.grf").toPath()), Files.readAllBytes(new File(data, "update.grf").toPath()));
            try (Cursor rows = AppContext.prefixStore.database.rawQuery("SELECT filename FROM remote_filelist ORDER BY filename", null)) {
                assertEquals(2, rows.getCount());
                rows.moveToFirst();
                assertEquals("data.grf", rows.getString(0));
            }
            assertNull(AppContext.prefixStore.getString("local_client_checksum", 0));
            DataRun.answer(done, AlertDialog.BUTTON_POSITIVE);
            DataRun.finish();
        } finally {
            server.stop();
        }
    }

    /** An empty folder takes DATA.INI from the app's assets and is downloaded whole; the next start goes to the login form. */
    @Test
    public void emptyFolderIsDownloadedWholeAndTheNextStartLogsIn() throws Exception {
        File served = DataFolder.make(DataRun.folder("served"));
        File data = DataRun.folder("data");
        PatchServer server = DataRun.serve(served);
        try {
            for (int start = 0; start < 2; start++) {
                c_main_activity activity = DataRun.start(data);
                DataRun.loadClientInfo(activity, "clientinfo.xml", DataRun.clientInfo("<remotebaseurl>" + server.url("").replaceAll("/$", "") + "</remotebaseurl>"));
                DataRun.pickFirstServer(activity);
                if (start == 0) {
                    DataRun.answer(DataRun.dialog("The full game client is not downloaded yet. Download it now?"), AlertDialog.BUTTON_POSITIVE);
                    DataRun.answer(DataRun.dialog("Game client resources have been successfully downloaded"), AlertDialog.BUTTON_POSITIVE);
                    assertArrayEquals(Files.readAllBytes(new File(served, "data.grf").toPath()), Files.readAllBytes(new File(data, "data.grf").toPath()));
                }
                DataRun.until(() -> activity.findViewById(R.id.autoCompleteTextView1) != null);
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void missingRemoteListFallsBackToCachedCopy() throws Exception {
        File data = DataFolder.make(DataRun.folder("data"));
        DataFolder.write(new File(data, "andro_full_client_downloaded.txt"), new byte[0]);
        DataFolder.write(new File(data, "remote_filelist.txt"), DataFolder.text("/srv/client/data/a.txt\n/srv/client/data/b.txt\n"));
        PatchServer server = DataRun.serve(DataRun.folder("served"));
        try {
            c_main_activity activity = DataRun.start(data);
            DataRun.loadClientInfo(activity, "clientinfo.xml", DataRun.clientInfo("<baseurl>" + server.url("remote_filelist.txt") + "</baseurl>"));
            DataRun.pickFirstServer(activity);
            DataRun.finish();
        } finally {
            server.stop();
        }
        try (Cursor rows = AppContext.prefixStore.database.rawQuery("SELECT filename FROM remote_filelist ORDER BY filename", null)) {
            assertEquals(2, rows.getCount());
            rows.moveToFirst();
            assertEquals("data/a.txt", rows.getString(0));
        }
    }
}
