package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.DataFolder;

/**
 * The steps the map tests share: the program started on a data folder holding the stand-in map
 * field01 (64 x 64 cells), the UI initialised up to the login form, then the map server's accept
 * (0x0A18) handed to its handler with the state the login leaves: the session with the map server
 * and the selected character, and the map-server connection (its outgoing queue is what was sent).
 */
final class MapRun {
    private MapRun() {
    }

    static c_main_activity start() throws Exception {
        File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data");
        // a program started by an earlier test still holds its archive open
        DataFolder.make(data);
        new File(data, "andro_full_client_downloaded.txt").createNewFile();
        new PrefixStore(RuntimeEnvironment.getApplication()).put(GlobalConfig.DATA_PATH_KEY, 0, data.getAbsolutePath());
        c_main_activity a = Robolectric.buildActivity(c_main_activity.class).setup().get();
        ServerInfo info = new ServerInfo();
        info.name = "Local";
        a.serverList.add(info);
        a.findViewById(R.id.tv_startgame).performClick();
        idle();
        ListView list = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        until(() -> a.findViewById(R.id.autoCompleteTextView1) != null);
        return a;
    }

    /** Logs in as far as the map server's accept at cell x, y and waits for the game screen. */
    static c_main_activity enter(int x, int y) throws Exception {
        c_main_activity a = start();
        ErrorPacketJ session = new ErrorPacketJ();
        session.current = new ServerInfo();
        session.current.path = "field01";
        ActorState player = new ActorState();
        player.id = 2000000;
        player.name = "Tester";
        session.setPlayer(player);
        AppContext.publishWorld(session, null);
        PacketConnection c = new PacketConnection();
        c.setTable(new PacketHandlerTable());
        c.link = new PacketConnection.Link();
        AppContext.publishConnection(c);
        ByteBuffer b = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0).put(new DataChunk2(x, y, 0).data).put((byte) 5).put((byte) 5).putShort((short) 0).put((byte) 1);
        b.flip();
        new LevelDataPacket().read(b, 12, false, 0);
        until(() -> c.ready);
        return a;
    }

    /** The next packet the client sent, or null. */
    static ByteBuffer sent() {
        byte[] p = AppContext.connection.link.outgoing.poll();
        return p == null ? null : ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
        idle();
    }
}
