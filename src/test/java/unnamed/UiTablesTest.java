package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dallavan.andro.v2015.c_main_activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DataFolder;

/** Job 12: after the data check the name, item, message, quest and metal tables, the state icons and the race settings (Lua) are read from the GRF. */
@RunWith(RobolectricTestRunner.class)
public class UiTablesTest {

    @Test
    public void tablesReadFromTinyGrf() throws Exception {
        File data = DataFolder.make(DataRun.folder("data"));
        DataFolder.write(new File(data, "andro_full_client_downloaded.txt"), new byte[0]);
        c_main_activity activity = DataRun.start(data);
        DataRun.loadClientInfo(activity, "clientinfo.xml", DataRun.clientInfo("<lua>true</lua>"));
        DataRun.pickFirstServer(activity);
        DataRun.finish();
        DataRun.until(() -> AppContext.resources.raceConfig != null);

        CoordinateSender hub = AppContext.sender;
        assertEquals("Stand-in Field", hub.mapNames.table.get("field01.rsw"));
        assertEquals("field01.gnd", hub.resNames.table.get("alias01.gnd"));
        assertEquals("Incorrect password", StringTable.instance.getString(1));
        assertEquals("Knife [3]", AppContext.resources.itemTable.nameFor(1201, true, true));
        assertEquals("Oridecon", hub.metalItems.items.get(984));
        assertEquals("Find the stand-in", AppContext.questStore.find(1000).title);
        assertNotNull(hub.shopBitmap);
        StateIconLoader icons = AppContext.resources.iconLoader;
        assertEquals("effect\\endure.tga", icons.getIconName(1));
        assertEquals(2, icons.sections.get(0).parts.length);
        assertTrue(AppContext.resources.raceConfig.makeable);
    }
}
