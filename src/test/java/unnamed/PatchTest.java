package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallavan.andro.v2015.c_main_activity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DataFolder;
import standin.PatchServer;

/** Job 11: an HTTP patch list appends to and deletes from the GRF, copies a file and unpacks a RAR. */
@RunWith(RobolectricTestRunner.class)
public class PatchTest {

    @Test
    public void httpPatchListAppliedToGrfAndFolder() throws Exception {
        File data = DataRun.folder("data");
        DataFolder.make(data);
        Map<String, byte[]> entries = DataFolder.entries();
        entries.put("data\\old.txt", DataFolder.text("old#"));
        DataFolder.writeGrf(new File(data, "data.grf"), entries);
        DataFolder.write(new File(data, "andro_full_client_downloaded.txt"), new byte[0]);
        File served = DataRun.folder("served");
        DataFolder.write(new File(served, "patch.txt"), DataFolder.text(
                "1 GRF data\\NewItem.txt\r\n2 GRF data\\old.txt*\r\n3 FLD readme.txt\r\n4 FLD extra.rar\r\n"));
        DataFolder.write(new File(served, "data/NewItem.txt"), DataFolder.text("new item#"));
        DataFolder.write(new File(served, "readme.txt"), DataFolder.text("read me"));
        DataFolder.write(new File(served, "extra.rar"), DataRun.storedRar("BGM\\99.mp3", DataFolder.text("not music")));
        PatchServer server = DataRun.serve(served);
        try {
            c_main_activity activity = DataRun.start(data);
            DataRun.loadClientInfo(activity, "clientinfo.xml", DataRun.clientInfo("<patchserver><type>http</type><http>"
                    + server.url("").replaceAll("/$", "") + "</http><grf>data.grf</grf><inf>patch.txt</inf></patchserver>"));
            DataRun.pickFirstServer(activity);
            DataRun.finish();
        } finally {
            server.stop();
        }
        AssetSource assets = AppContext.sender.assetSource;
        assertArrayEquals(DataFolder.text("new item#"), assets.readBytes("DATA/newitem.TXT"));
        assertArrayEquals(DataFolder.text("new item#"), assets.readBytes("data\\NewItem.txt"));
        try {
            assets.readBytes("data\\old.txt");
            throw new AssertionError("deleted entry still read");
        } catch (ResourceNotFoundException expected) {
        }
        assertEquals("read me", new String(Files.readAllBytes(new File(data, "readme.txt").toPath())));
        assertEquals("not music", new String(Files.readAllBytes(new File(data, "BGM/99.mp3").toPath())));
        assertFalse(new File(data, "extra.rar").exists());
        assertFalse(new File(data, "andro_grf.lock").exists());
        assertEquals(4, AppContext.prefixStore.getInt("patch_patch.txt", 0));
    }
}
