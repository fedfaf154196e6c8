package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DataFolder;

/** The GRF behind GrfManager: entries written, read back after reopening under any separator and case, deleted; a corrupt archive is replaced. */
@RunWith(RobolectricTestRunner.class)
public class GrfTest {
    static final Charset CP949 = DataFolder.NAMES;

    @Test
    public void writtenReopenedReadAndDeleted() throws Exception {
        File dir = DataRun.folder("grf");
        GlobalConfig.setDataPath(dir.getPath());
        String path = new File(dir, "ddata.grf").getPath();
        GrfManager grf = new GrfManager();
        assertTrue(grf.open(path));
        assertEquals(1, grf.zappend("data\\a.txt".getBytes(CP949), DataFolder.text("alpha"), 5));
        byte[] korean = "data\\texture\\유저인터페이스\\b.bmp".getBytes(CP949);
        assertEquals(1, grf.zappend(korean, DataFolder.bmp(2, 2, 0xFF0000), 70));
        assertTrue(new File(dir, "andro_grf.lock").exists());
        grf.close();
        assertFalse(new File(dir, "andro_grf.lock").exists());

        assertTrue(grf.open(path));
        assertArrayEquals(DataFolder.text("alpha"), grf.read("DATA/A.TXT".getBytes(CP949)));
        assertArrayEquals(DataFolder.bmp(2, 2, 0xFF0000), grf.read("Data/Texture/유저인터페이스/B.BMP".getBytes(CP949)));
        assertEquals(1, grf.delete("data/a.txt".getBytes(CP949)));
        grf.close();

        assertTrue(grf.open(path));
        assertNull(grf.read("data\\a.txt".getBytes(CP949)));
        assertArrayEquals(DataFolder.bmp(2, 2, 0xFF0000), grf.read(korean));
        grf.close();
    }

    @Test
    public void corruptGrfIsMadeAnew() throws Exception {
        File dir = DataRun.folder("grf");
        GlobalConfig.setDataPath(dir.getPath());
        File file = new File(dir, "datadir.grf");
        DataFolder.write(file, DataFolder.text("Master of Magic but not a table"));
        GrfManager grf = new GrfManager();
        assertTrue(grf.open(file.getPath()));
        assertNull(grf.read("data\\a.txt".getBytes(CP949)));
        grf.close();
        assertEquals("Master of Magic", new String(Files.readAllBytes(file.toPath()), 0, 15, "ISO-8859-1"));
    }
}
