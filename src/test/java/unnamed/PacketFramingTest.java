package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallavan.andro.v2015.c_main_activity;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wire rules: [u16 id][u16 length, variable packets only][body], little-endian; a length short of the fixed part ends the link. */
@RunWith(RobolectricTestRunner.class)
public class PacketFramingTest {

    @Test
    public void framesFixedAndVariablePacketsAndDropsABadLength() throws Exception {
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        ServerInfo info = new ServerInfo();
        info.version = info.protocolVersion = 20111025;
        AppContext.serverInfo = AppContext.config = AppContext.settings = info;
        boolean[] ended = new boolean[1];
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            PacketConnection c = new PacketConnection();
            c.connect("127.0.0.1", server.getLocalPort(), LoginStage.LOGIN, activity, () -> {
                c.send(new HandshakeMessageV1("player", "secret", 0, 20111025, false));
                c.send(new BirthDateRequest("Tester", "hi"));
            }, null, () -> ended[0] = true);
            try (Socket peer = server.accept()) {
                DataInputStream in = new DataInputStream(peer.getInputStream());
                NetRun.until(() -> {
                    try {
                        return in.available() >= 55 + 31;
                    } catch (java.io.IOException e) {
                        throw new AssertionError(e);
                    }
                });
                byte[] login = new byte[55];
                in.readFully(login);
                ByteBuffer b = ByteBuffer.wrap(login).order(ByteOrder.LITTLE_ENDIAN);
                assertEquals(0x64, b.getShort());
                assertEquals(20111025, b.getInt());
                byte[] whisper = new byte[4 + 24 + 3];
                in.readFully(whisper);
                b = ByteBuffer.wrap(whisper).order(ByteOrder.LITTLE_ENDIAN);
                assertEquals(0x96, b.getShort());
                assertEquals(whisper.length, b.getShort());
                b.position(28);
                assertArrayEquals(new byte[] {'h', 'i', 0}, new byte[] {b.get(), b.get(), b.get()});

                // 0x6B: a variable packet whose length does not cover its 23-byte fixed part.
                OutputStream out = peer.getOutputStream();
                out.write(new byte[] {0x6B, 0x00, 10, 0x00, 0, 0, 0, 0, 0, 0});
                out.flush();
                NetRun.until(() -> ended[0]);
                assertTrue(c.link == null);
            }
        }
    }
}
