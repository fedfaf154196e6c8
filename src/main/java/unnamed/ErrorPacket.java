/*
 * Shows server errors in the chat view. parse reads a title and a detail, and fail passes only a
 * numeric code. Both go to raise, which records each pair in the session inventory, prints yellow
 * lines, and throws StopSignal when a detail is given.
 */
package unnamed;

import java.nio.ByteBuffer;

// opcode 2105: 각종 오류/경고 메시지 표시
public class ErrorPacket extends PacketHandler {
    @Override
    public void parse(ByteBuffer body, int serverId, boolean dryRun, int packetSize) {
        this.packetId = 2105;

        // The title takes 24 bytes and the detail 40. Both are read before the dryRun check, so
        // the body is consumed either way.
        String title = StringTable.readString(body, 24, 3);
        String detail = StringTable.readString(body, 40, 3);

        if (dryRun) {
            return;
        }

        raise(this, title, detail);
    }

    /** Reports an error known only by its code. */
    public void fail(int code) {
        raise(this, String.valueOf(code), null);
    }

    public static void raise(PacketHandler err, String errorType, String extra) {

        // The inventory is created on first use, so the pair can always be recorded.
        if (GameContext.session.inventory == null) {
            GameContext.session.inventory = new InventoryState();
        }

        InventoryState state = GameContext.session.inventory;
        state.pairs.add(new KeyValue(state, errorType, extra));

        // display error
        HudView hud = GameContext.screen.hud;
        MessageView chat = hud.chatView;

        // line 1: error type
        StringTable langDat = GameContext.resources.text.strings;
        String line = langDat.get(371);
        line = String.format(line, errorType);
        chat.append(line, 0xFFFF00);

        // A null extra, as fail passes, stops after one line with no StopSignal. An empty extra
        // prints nothing more but still throws.
        if (extra == null) {
            return;
        }

        // line 2: detail
        if (extra.length() > 0) {
            chat = hud.chatView;
            langDat = GameContext.resources.text.strings;
            line = langDat.get(372);
            line = String.format(line, extra);
            chat.append(line, 0xFFFF00);
        }

        throw new StopSignal(err);
    }


}
