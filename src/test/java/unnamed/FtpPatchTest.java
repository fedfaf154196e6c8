package unnamed;

import static org.junit.Assert.assertArrayEquals;

import com.dallavan.andro.v2015.c_main_activity;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DataFolder;

/** Job 11 over FTP: a patch list of type ftp read from an FTP server appends to the GRF. */
@RunWith(RobolectricTestRunner.class)
public class FtpPatchTest {

    @Test
    public void ftpPatchListAppendsToGrf() throws Exception {
        File data = DataFolder.make(DataRun.folder("data"));
        DataFolder.write(new File(data, "andro_full_client_downloaded.txt"), new byte[0]);
        File served = DataRun.folder("served");
        DataFolder.write(new File(served, "patch.txt"), DataFolder.text("7 GRF data\\ftp.txt\r\n"));
        DataFolder.write(new File(served, "data/ftp.txt"), DataFolder.text("over ftp"));
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser anonymous = new BaseUser();
        anonymous.setName("anonymous");
        anonymous.setHomeDirectory(served.getAbsolutePath());
        factory.getUserManager().save(anonymous);
        FtpServer server = factory.createServer();
        server.start();
        try {
            int port = factory.getListener("default").getPort();
            c_main_activity activity = DataRun.start(data);
            DataRun.loadClientInfo(activity, "clientinfo.xml", DataRun.clientInfo("<patchserver><type>ftp</type><ftp>ftp://127.0.0.1:"
                    + port + "</ftp><grf>data.grf</grf><inf>patch.txt</inf></patchserver>"));
            DataRun.pickFirstServer(activity);
            DataRun.finish();
        } finally {
            server.stop();
        }
        assertArrayEquals(DataFolder.text("over ftp"), AppContext.sender.assetSource.readBytes("data/ftp.txt"));
    }
}
