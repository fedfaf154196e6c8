package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallavan.andro.v2015.c_main_activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9: a clientinfo.xml picked in the settings lists its server and patch servers, once however
 * often it is picked; a broken one shows the toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientInfoTest {

    @Test
    public void pickedClientInfoAddsServerWithUpdaters() throws Exception {
        c_main_activity activity = DataRun.start(DataRun.folder("data"));
        DataRun.loadClientInfo(activity, "clientinfo.xml", DataRun.clientInfo("<type>iRO_Renewal</type><baseurl>http://127.0.0.1:1/list.txt</baseurl>"
                + "<patchserver><type>ftp</type><ftp>ftp://127.0.0.1:2/p</ftp><grf>data.grf</grf><inf>patch.txt</inf></patchserver>"));
        ServerInfo info = activity.serverList.servers.get(0);
        assertEquals("Local", info.name);
        assertEquals(6900, info.port);
        assertEquals(ServerType.iRO_Renewal, info.type);
        assertEquals("http://127.0.0.1:1/list.txt", info.baseUrl);
        ServerEntry2 patch = info.serverEntries.get(0);
        assertEquals(3, patch.type);
        assertEquals("ftp://127.0.0.1:2/p", patch.ftp);
        assertEquals("patch.txt", patch.inf);
        assertEquals(new File(GlobalConfig.dataPath, "clientinfo.xml").getAbsolutePath(), GlobalConfig.filePath);
        // changed and picked again, the file's server is listed once, as it now reads
        DataRun.loadClientInfo(activity, "clientinfo.xml", DataRun.clientInfo("").replace("6900", "6901"));
        assertEquals(1, activity.serverList.servers.size());
        assertEquals(6901, activity.serverList.servers.get(0).port);
    }

    @Test
    public void brokenClientInfoShowsToast() throws Exception {
        c_main_activity activity = DataRun.start(DataRun.folder("data"));
        DataRun.loadClientInfo(activity, "broken.xml", "<clientinfo><connection>");
        assertEquals("Failed to read clientinfo.xml", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.serverList.servers.isEmpty());
    }
}
