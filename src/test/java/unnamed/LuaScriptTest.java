package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dallavan.andro.v2015.c_main_activity;
import com.dallavan.ro.grf;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.DataFolder;

/** The Lua the client runs through LuaJ: the state icon tables, a settings table, the companion AI. */
@RunWith(RobolectricTestRunner.class)
public class LuaScriptTest {
    private static final Charset CP949 = Charset.forName("x-windows-949");
    private static final String DIR = "data\\lua files\\stateicon\\";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        Robolectric.buildActivity(c_main_activity.class).setup();
        AppContext.settings = new ServerInfo();
        AppContext.settings.luaEnabled = true;
    }

    /** A data folder holding data.grf (made by the stand-in's GRF writer) with the given files: name, bytes, name, bytes... */
    private AssetSource grfWith(Object... files) throws Exception {
        File dir = tmp.newFolder();
        Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
        for (int i = 0; i < files.length; i += 2) {
            entries.put((String) files[i], (byte[]) files[i + 1]);
        }
        grf.free();
        DataFolder.writeGrf(new File(dir, "data.grf"), entries);
        ArrayList<String> names = new ArrayList<String>();
        names.add("data.grf");
        return new AssetSource(null, dir.getPath(), names, false);
    }

    private static Object[] stateIconFiles(String info) {
        return new Object[] {
            DIR + "efstids.lub", "EFST_IDs = { EFST_BLESSING = 10, EFST_INC_AGI = 1 }".getBytes(CP949),
            DIR + "stateiconinfo_f.lub", "COLOR_TITLE_BUFF = { 155, 202, 155 }".getBytes(CP949),
            DIR + "stateiconinfo.lub", info.getBytes(CP949),
            DIR + "stateiconimginfo.lub", ("StateIconImgList = { [0] = { [EFST_IDs.EFST_BLESSING] = \"\ucd95\ubcf5.tga\" },"
                    + " [2] = { [EFST_IDs.EFST_INC_AGI] = \"incagi.tga\" } }").getBytes(CP949),
        };
    }

    @Test
    public void stateIconsComeFromTheRawTableThenTheLuaTablesOfTheGrf() throws Exception {
        StateIconLoader icons = new StateIconLoader(grfWith(stateIconFiles(
                "StateIconList = {}\n"
                + "StateIconList[EFST_IDs.EFST_BLESSING] = { haveTimeLimit = 1, posTimeLimitStr = 2,\n"
                + "  descript = { { \"\ucd95\ubcf5\", COLOR_TITLE_BUFF }, { \"%s\", { 255, 128, 0 } }, { \"DEX +%d\" } } }\n")));

        assertEquals("potion.bmp", icons.getIconName(0));
        assertEquals("effect\\incagi.tga", icons.getIconName(1));
        assertEquals(2, icons.sections.get(1).group);
        assertEquals("effect\\\ucd95\ubcf5.tga", icons.getIconName(10));
        SectionInfo blessing = icons.sections.get(10);
        assertEquals(2, blessing.slot);
        assertEquals(3, blessing.parts.length);
        assertEquals("\ucd95\ubcf5", blessing.parts[0].text);
        assertEquals(0x9BCA9B, blessing.parts[0].color);
        assertEquals(0xFF8000, blessing.parts[1].color);
        assertEquals("DEX +%d", blessing.parts[2].text);
        assertEquals(0, blessing.parts[2].color);
    }

    @Test
    public void aLuaSyntaxErrorNamesTheFile() throws Exception {
        try {
            new StateIconLoader(grfWith(stateIconFiles("StateIconList = { [1] = ")));
            fail("no LoadException");
        } catch (LoadException e) {
            assertEquals("stateiconinfo.lub", e.path);
            assertTrue(e.message, e.message.startsWith("Failed to parse LUA file: "));
        }
    }

    @Test
    public void makeableRaceIsReadFromTheSettingsTableAndDefaultsWithoutIt() throws Exception {
        AppContext.serverInfo = new ServerInfo();
        AppContext.variant = 0;
        String name = "data\\lua files\\service_korea\\ExternalSettings_kr.lub";
        assertFalse(new MakeableRaceSettings(grfWith(name, "MakeableRace = { Doram = false }".getBytes(CP949))).makeable);
        assertTrue(new MakeableRaceSettings(grfWith(name, "MakeableRace = { Doram = ".getBytes(CP949))).makeable);
        assertTrue(new MakeableRaceSettings(grfWith()).makeable);
    }

    @Test
    public void questsAreReadFromQuestInfoListIntoTheQuestStore() throws Exception {
        AppContext.settings.questPath = "data\\lua files\\datainfo\\questinfo.lub";
        AppContext.questStore = new QuestStore(AppContext.context);
        new QuestDbLoader(grfWith(AppContext.settings.questPath, ("QuestInfoList = { [1001] = { Title = \"\ud018\uc2a4\ud2b8\","
                + " Description = \"Go\", Summary = \"Done\", IconName = \"\ucd95\ubcf5.bmp\" } }").getBytes(CP949)), true);

        QuestData quest = AppContext.questStore.find(1001);
        assertEquals("\ud018\uc2a4\ud2b8", quest.title);
        assertEquals("\ucd95\ubcf5.bmp", quest.image);
        assertEquals("Go", quest.texts[0]);
        assertEquals("Done", quest.texts[1]);
    }

    @Test
    public void theAiFunctionCallsTheJavaFunctionsAndGetsTheirResults() throws Exception {
        ActorState player = new ActorState();
        player.homunculus = new DecoderState(null);
        player.homunculus.hero = new HeroStatus(player);
        player.homunculus.hero.unitId = 7;
        player.primary = new DecoderState2(player);
        player.primary.key = new CacheEntry();
        player.primary.key.id = 7;
        player.primary.type = 4;
        player.primary.count = 5;
        AppContext.session = new ErrorPacketJ();
        AppContext.session.player = player;

        ActionPlayer ai = new ActionPlayer();
        ai.load(("function AI(myid)\n"
                + "  TraceAI(\"hom \" .. myid)\n"
                + "  local msg = GetMsg(myid)\n"
                + "  seen = msg[1] .. \",\" .. msg[2] .. \" \" .. GetResMsg(myid)[1]\n"
                + "end\n").getBytes(CP949));
        ai.play(UnitType.HOM);

        assertEquals(UnitType.HOM, ai.unitType);
        ai.lua.getGlobal("seen");
        assertEquals("3,5 0", ai.lua.toString(-1));
        assertEquals(1, player.primary.type);
    }
}
