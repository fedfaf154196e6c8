/*
 * Reads the reply to a stat raise: a short stat id, a result byte and a stat value byte. When
 * isValid is false, a result of 0 shows a failure message. Any other result passes the stat id and
 * value to StatusPacketHandler.handle.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RaiseStatsPacket extends PacketHandler {
    public short statId;
    public byte result;

    @Override
    public void read(ByteBuffer payload, int sessionId, boolean isValid, int configHash) {
        // The opcode is set before any read.
        this.opcode = 0xBC;
        if (payload != null) {
            this.statId = payload.getShort();
            if (payload != null) {
                this.result = payload.get();
                if (payload != null) {
                    // The value is read as a signed byte, and masking with 0xFF at the call turns
                    // 0xC8 (-56) into 200.
                    byte statValue = payload.get();
                    if (!isValid) {
                        // Only 0 counts as failure; every other result value goes to the handler.
                        if (this.result == 0) {
                            MessageView messageView = AppContext.game.ui.messageView;
                            if (messageView == null) {
                                new MapController().removeById(-6);
                                return;
                            }
                            messageView.showMessage("Failed to raise stats.", 0xFF0000);
                            return;
                        }
                        short raisedStat = this.statId;
                        MessageDigest digest = DigestHolder.messageDigest;
                        StatusPacketHandler.handle(this, raisedStat, statValue & 0xFF);
                        return;
                    }
                    return;
                }
                new MediaHelper().reset();
                return;
            }
            new ObfuscatedCipherCodec().mix((byte) 2, (byte) 7);
            return;
        }
        new AlphaHelper2().isAutoMirrored();
    }
}
