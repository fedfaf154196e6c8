/*
 * Stands in for the game's client data, for runs and tests: makes a small data folder by code
 * (a tiny GRF, DATA.INI, a few tables, small BMPs and the Lua state-icon files; see DataFolder).
 */
package standin;

import com.dallavan.ro.grf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes a small client-data folder: data.grf (written through the client's own
 * com.dallavan.ro.grf) with the name, message, quest, metal and indoor tables, the interface
 * bitmaps the data check loads, the Lua state-icon files and ExternalSettings_kr.lub, and a
 * DATA.INI that names the GRF. Names are CP949 bytes, as in the game's archives. Run from the
 * command line it makes the folder given as its first argument.
 */
public class DataFolder {
    public static final Charset NAMES = Charset.isSupported("x-windows-949")
            ? Charset.forName("x-windows-949") : Charset.forName("EUC-KR");
    /** The interface texture folder (the client's ImagePaths.folder). */
    public static final String UI = "data\\texture\\interface\\";

    /** Writes DATA.INI and data.grf into dir (made when absent); returns dir. */
    public static File make(File dir) throws IOException {
        dir.mkdirs();
        write(new File(dir, "DATA.INI"), "[Data]\r\n1=data.grf\r\n".getBytes(StandardCharsets.US_ASCII));
        writeGrf(new File(dir, "data.grf"), entries());
        return dir;
    }

    /** The entries of data.grf by their game path. */
    public static Map<String, byte[]> entries() {
        Map<String, byte[]> e = new LinkedHashMap<>();
        e.put("data\\mapnametable.txt", text("field01.rsw#Stand-in Field#\r\nindoor01.rsw#Stand-in House#\r\n"));
        e.put("data\\resnametable.txt", text("alias01.gat#field01.gat#\r\nalias01.gnd#field01.gnd#\r\n"));
        e.put("data\\msgstringtable.txt", text("Stand-in message 0#\r\nStand-in message 1#\r\n" + "#\r\n".repeat(2614) + "There is no character of that name.#\r\n"));
        e.put("data\\questid2display.txt", text("1000#Find the stand-in#SG_FEEL#QUE_NOIMAGE#\r\nTalk to the guide.#\r\nA short quest.#\r\n"));
        e.put("data\\metalprocessitemlist.txt", text("984#Oridecon#\r\n985#Elunium#\r\n"));
        e.put("data\\indoorrswtable.txt", text("indoor01.rsw#\r\n"));
        e.put("data\\skillnametable.txt", text("1#Basic Skill#\r\n142#First Aid#\r\n10000#Guild Banner#\r\n"));
        String[] single = {"shop", "buyingshop", "chat_open", "chat_close", "disable_card_slot", "empty_card_slot"};
        for (String name : single) {
            e.put(UI + name + ".bmp", bmp(4, 4, 0x3366CC));
        }
        String[] buttons = {"comm", "items", "profile", "skill", "status", "equip", "option", "abil"};
        for (String name : buttons) {
            e.put(UI + "basic_interface\\btn_" + name + "_off.bmp", bmp(4, 4, 0x808080));
            e.put(UI + "basic_interface\\btn_" + name + "_on.bmp", bmp(4, 4, 0xFFCC00));
        }
        e.put(UI + "basic_interface\\nc_cashshop.bmp", bmp(4, 4, 0xFFCC00));
        String lua = "data\\lua files\\stateicon\\";
        e.put(lua + "efstids.lub", text("EFST_IDs = { EFST_PROVOKE = 0, EFST_ENDURE = 1, EFST_ATTHASTE_POTION1 = 37 }\n"));
        e.put(lua + "stateiconinfo_f.lub", text("StateIconList = {}\nCOLOR_TITLE_BUFF = { 155, 202, 155 }\n"));
        e.put(lua + "stateiconinfo.lub", text("StateIconList[EFST_IDs.EFST_PROVOKE] = {\n"
                + "  haveTimeLimit = 1, posTimeLimitStr = 2,\n"
                + "  descript = { { \"Provoke\", COLOR_TITLE_BUFF }, { \"%s seconds left\" } }\n}\n"
                + "StateIconList[EFST_IDs.EFST_ATTHASTE_POTION1] = {\n"
                + "  haveTimeLimit = 1, posTimeLimitStr = 2,\n"
                + "  descript = { { \"Concentration Potion\", COLOR_TITLE_BUFF }, { \"%s left\" }, { \"Attack speed +10%\" } }\n}\n"));
        e.put(lua + "stateiconimginfo.lub", text("StateIconImgList = { [0] = {}, [1] = { [EFST_IDs.EFST_ENDURE] = \"endure.tga\","
                + " [EFST_IDs.EFST_ATTHASTE_POTION1] = \"atthaste_potion1.tga\" } }\n"));
        e.put("data\\texture\\effect\\atthaste_potion1.tga", tga(8, 8, 0xFFCC3300));
        e.put("data\\lua files\\service_korea\\ExternalSettings_kr.lub", text("MakeableRace = { Doram = true }\n"));
        map(e, "field01", 64, 64);
        // the stand-in's monster (class 1002)
        e.put("data\\sprite\\몬스터\\1002.spr", spr(8, 8));
        e.put("data\\sprite\\몬스터\\1002.act", act(8));
        // the head of the characters' hair style 0, as the guild's member list draws it
        e.put("data\\sprite\\head\\male\\0.spr", spr(8, 8));
        e.put("data\\sprite\\head\\male\\0.act", act(8));
        return e;
    }

    /** Writes a GRF holding the entries, through the client's own GRF writer. */
    public static void writeGrf(File file, Map<String, byte[]> entries) throws IOException {
        file.delete();
        // the client holds one archive open at a time: an earlier run's archive is let go first
        unnamed.AssetSource.closeArchive();
        grf.free();
        if (grf.open(file.getPath()) == 0) {
            throw new IOException("Cannot create " + file);
        }
        try {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                grf.zappend(e.getKey().getBytes(NAMES), e.getValue(), e.getValue().length);
            }
        } finally {
            grf.free();
        }
    }

    /** A w x h BMP, 24 bits a pixel, of one colour (0xRRGGBB). */
    public static byte[] bmp(int w, int h, int rgb) {
        int row = (w * 3 + 3) & ~3;
        ByteBuffer b = ByteBuffer.allocate(54 + row * h).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(54 + row * h).putInt(0).putInt(54);
        b.putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24).putInt(0).putInt(row * h)
                .putInt(2835).putInt(2835).putInt(0).putInt(0);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                b.put((byte) rgb).put((byte) (rgb >> 8)).put((byte) (rgb >> 16));
            }
            for (int p = w * 3; p < row; p++) {
                b.put((byte) 0);
            }
        }
        return b.array();
    }

    /** A w x h uncompressed TGA, 32 bits a pixel, of one colour (0xAARRGGBB), top row first. */
    public static byte[] tga(int w, int h, int argb) {
        ByteBuffer b = ByteBuffer.allocate(18 + w * h * 4).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 0).put((byte) 0).put((byte) 2).put(new byte[5]).putShort((short) 0).putShort((short) 0)
                .putShort((short) w).putShort((short) h).put((byte) 32).put((byte) 0x28);
        for (int i = 0; i < w * h; i++) {
            b.put((byte) argb).put((byte) (argb >> 8)).put((byte) (argb >> 16)).put((byte) (argb >>> 24));
        }
        return b.array();
    }

    /**
     * Adds a map of w x h walk cells (w/2 x h/2 ground cubes, one texture, no objects): its RSW
     * (version 1.9), GND and GAT, the ground texture, the minimap arrow and the shadow sprite.
     * Cells on the map's edge are type 1 (no walking), the others type 0.
     */
    public static void map(Map<String, byte[]> e, String name, int w, int h) {
        ByteBuffer rsw = ByteBuffer.allocate(4 + 2 + 160 + 24 + 8 + 28 + 16 + 4).order(ByteOrder.LITTLE_ENDIAN);
        rsw.put("GRSW".getBytes(StandardCharsets.US_ASCII)).put((byte) 1).put((byte) 9);
        rsw.put(name("", 40)).put(name(name + ".gnd", 40)).put(name(name + ".gat", 40)).put(name("", 40));
        rsw.putFloat(0).putInt(0).putFloat(1).putFloat(2).putFloat(50).putInt(3);
        rsw.putInt(45).putInt(45).putFloat(1).putFloat(1).putFloat(1).putFloat(1).putFloat(1).putFloat(1).putFloat(0.5f);
        rsw.putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
        e.put("data\\" + name + ".rsw", rsw.array());
        int gw = w / 2, gh = h / 2;
        ByteBuffer gnd = ByteBuffer.allocate(4 + 2 + 20 + 80 + 16 + 256 + 4 + 40 + gw * gh * 28).order(ByteOrder.LITTLE_ENDIAN);
        gnd.put("GRGN".getBytes(StandardCharsets.US_ASCII)).put((byte) 1).put((byte) 7);
        gnd.putInt(gw).putInt(gh).putFloat(10).putInt(1).putInt(80);
        gnd.put(name("ground.bmp", 80));
        gnd.putInt(1).putInt(8).putInt(8).putInt(1).put(new byte[256]);
        gnd.putInt(1).putFloat(0).putFloat(1).putFloat(0).putFloat(1).putFloat(0).putFloat(0).putFloat(1).putFloat(1)
                .putShort((short) 0).putShort((short) 0).putInt(-1);
        for (int i = 0; i < gw * gh; i++) {
            gnd.putFloat(0).putFloat(0).putFloat(0).putFloat(0).putInt(0).putInt(-1).putInt(-1);
        }
        e.put("data\\" + name + ".gnd", gnd.array());
        ByteBuffer gat = ByteBuffer.allocate(14 + w * h * 20).order(ByteOrder.LITTLE_ENDIAN);
        gat.put("GRAT".getBytes(StandardCharsets.US_ASCII)).put((byte) 1).put((byte) 2).putInt(w).putInt(h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean edge = x == 0 || y == 0 || x == w - 1 || y == h - 1;
                gat.putFloat(0).putFloat(0).putFloat(0).putFloat(0).putInt(edge ? 1 : 0);
            }
        }
        e.put("data\\" + name + ".gat", gat.array());
        e.put("data\\texture\\ground.bmp", bmp(8, 8, 0x50A050));
        e.put(UI + "map\\map_arrow.bmp", bmp(4, 4, 0xFF0000));
        e.put("data\\sprite\\shadow.spr", spr(4, 4));
        e.put("data\\sprite\\shadow.act", act(8));
    }

    /** A name as the map files hold it: CP949 bytes, zero-filled to size. */
    public static byte[] name(String s, int size) {
        return Arrays.copyOf(s.getBytes(NAMES), size);
    }

    /** An SPR (version 2.1) of one w x h palette frame, every pixel colour 1, with its palette. */
    public static byte[] spr(int w, int h) {
        ByteBuffer b = ByteBuffer.allocate(8 + 6 + w * h + 1024).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'S').put((byte) 'P').put((byte) 1).put((byte) 2).putShort((short) 1).putShort((short) 0);
        b.putShort((short) w).putShort((short) h).putShort((short) (w * h));
        for (int i = 0; i < w * h; i++) b.put((byte) 1);
        b.putInt(0).putInt(0x202020);
        for (int i = 2; i < 256; i++) b.putInt(0);
        return Arrays.copyOf(b.array(), b.position());
    }

    /** An ACT (version 2.0) of n actions, each one frame with one layer showing image 0. */
    public static byte[] act(int n) {
        ByteBuffer b = ByteBuffer.allocate(16 + n * (4 + 32 + 4 + 36 + 4)).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'A').put((byte) 'C').put((byte) 0).put((byte) 2).putShort((short) n).put(new byte[10]);
        for (int a = 0; a < n; a++) {
            b.putInt(1).put(new byte[32]).putInt(1);
            b.putInt(0).putInt(0).putInt(0).putInt(0).putInt(-1).putFloat(1).putInt(0).putInt(0);
            b.putInt(-1);
        }
        return Arrays.copyOf(b.array(), b.position());
    }

    public static byte[] text(String s) {
        return s.getBytes(NAMES);
    }

    public static void write(File file, byte[] data) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws IOException {
        File dir = make(new File(args.length > 0 ? args[0] : "client-data"));
        System.out.println("Data folder made in " + dir.getAbsolutePath());
    }
}
