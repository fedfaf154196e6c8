/*
 * Builds an error-report record from global game state and writes it into a byte buffer. The
 * constructor fills fixed-width character slots (title, actor name, account id, nickname, server
 * name), the actor's hp, mp and level, and the scene id from GameContext. It skips any piece whose
 * holder is null. It then stores the reason, capped at 1000 characters. write emits these fields
 * in that order, with each text as single bytes, and getRecordType supplies the error-report code.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public class ProfileSnapshot extends FrameBuffers {
    /** Sent to the master server as an error report. */
    @Override
    public short getRecordType() {
        return ResultCode.CB_ERRORREPORT.code;
    }

    @Override
    public boolean hasExtra() {
        return true;
    }

    /**
     * The slots in order, each text as one byte a character in its fixed width, then the reason
     * with its length (a u16) before it.
     */
    @Override
    public void write(ByteBuffer buf) {
        putChars(buf, this.titleChars);
        putChars(buf, this.nameChars);
        buf.putShort(this.actorHp);
        buf.putShort(this.actorMp);
        buf.putShort(this.actorLevel);
        putChars(buf, this.accountIdChars);
        putChars(buf, this.accountNickChars);
        buf.putShort(this.sceneId);
        putChars(buf, this.serverNameChars);
        // After the constructor's cap the length is at most 1000, so the short holds it, and it
        // equals the byte count that follows.
        buf.putShort((short) this.chars.length);
        putChars(buf, this.chars);
    }

    /**
     * Writes only the low 8 bits of each char: 'A' (0x41) is written as 0x41, but U+0101 is
     * written as 0x01.
     */
    public static void putChars(ByteBuffer buf, char[] chars) {
        for (char c : chars) {
            buf.put((byte) c);
        }
    }

    public ProfileSnapshot(String reason) {
        String titleText = GameContext.titleText;
        if (titleText != null) {
            // Copies at most the slot's width; a longer title is cut off, and a shorter one leaves
            // the rest of the slot as it was.
            titleText.getChars(0, Math.min(titleText.length(), this.titleChars.length), this.titleChars, 0);
        }

        ErrorPacketJ errorPacketJ = GameContext.errorPacket;
        if (errorPacketJ != null) {
            ActorState actorState = errorPacketJ.actorState;
            if (actorState != null) {
                String displayName = actorState.displayName;
                if (displayName != null) {
                    displayName.getChars(0, Math.min(displayName.length(), this.nameChars.length), this.nameChars, 0);
                }

                // The short cast keeps the low 16 bits, so an hp of 40000 would be written as
                // -25536.
                this.actorHp = (short) actorState.hp;
                this.actorMp = (short) actorState.mp;
                this.actorLevel = (short) actorState.level;
            }
        }

        AccountRecord accountRecord = GameContext.account;
        if (accountRecord != null) {
            String loginId = accountRecord.username;
            if (loginId != null) {
                loginId.getChars(0, Math.min(this.accountIdChars.length, loginId.length()), this.accountIdChars, 0);
            }
        }

        accountRecord = GameContext.account;
        if (accountRecord != null) {
            String nickname = accountRecord.nickname;
            if (nickname != null) {
                nickname.getChars(0, Math.min(this.accountNickChars.length, nickname.length()), this.accountNickChars, 0);
            }
        }
        // Unlike the other sources, the scene and its info are read without a null check.
        this.sceneId = (short) GameContext.scene.info.sceneId;
        AccountRecord account = GameContext.account;
        if (account != null) {
            Objects.requireNonNull(account);
        }

        ServerInfo serverInfo = GameContext.serverInfo;
        if (serverInfo != null) {
            String serverName = serverInfo.serverName;
            if (serverName != null) {
                serverName.getChars(0, Math.min(this.serverNameChars.length, serverName.length()), this.serverNameChars, 0);
            }
        }

        // Store the reason truncated to 1000 characters
        if (reason == null) {
            // A null reason is sent as the four characters "null".
            reason = "null";
        }
        final char[] chars = reason.toCharArray();
        this.chars = chars;
        // A 1500-character reason keeps only its first 1000 characters.
        if (chars.length > 1000) {
            this.chars = Arrays.copyOf(chars, 1000);
        }
    }
}
