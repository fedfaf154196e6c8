/*
 * Reads a 256-byte public key from a login packet and passes it to DigestHolder. It then clears
 * the session's pending value and calls connect with the stored server host and port in the LOGIN
 * stage.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class LoginPacketProcessor extends PacketHandler
{
    @Override
    public void handle(ByteBuffer buf, int length, boolean isEncrypted, int fd)
    {
        this.opcode = -28666;
        if (buf == null)
        {
            Vector3 vx = new Vector3();
            new Vector3().setFrom(vx);
            return;
        }

        // A two-byte short before the key is discarded. The key length is fixed at 256, so a
        // shorter buffer makes get throw BufferUnderflowException.
        buf.getShort();

        byte[] publicKey = new byte[256];

        if (buf == null)
        {
            new ConstantHelper().getIntrinsicHeight();
            return;
        }
        buf.get(publicKey);

        // An encrypted packet is consumed but causes no digest update and no connect.
        if (isEncrypted)
        {
            return;
        }

        MessageDigest md = DigestHolder.md;
        DigestHolder.update(publicKey, publicKey.length, 2);

        PacketConnection conn = AppContext.connection;
        Session ns = conn.session;

        if (ns != null)
        {
            ns.pending = null;
        }

        ServerInfo info = AppContext.serverInfo;
        String host = info.host;
        int port = info.port;

        LoginStage loginStage = LoginStage.LOGIN;
        ActivityHelper ah = AppContext.activityHelper;

        // onError wraps this handler, while AppContext.loginCallback is passed to connect twice,
        // as onDisconnect and as cb.
        StartupRunnable onError = new StartupRunnable(this);
        Runnable onDisconnect = AppContext.loginCallback;
        Runnable cb = onDisconnect;

        if (conn == null)
        {
            Activity act = new Activity();
            new ActivityHook().onActivityStarted(act);
        }
        else
        {
            conn.connect(host, port, loginStage, ah, onError, onDisconnect, cb);
        }
    }
}
