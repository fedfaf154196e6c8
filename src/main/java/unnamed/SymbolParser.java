/*
 * Packet parser that reads one type byte and maps it to a string id through SYMBOL_IDS. It stores
 * a message of the form name(type) in GameContext.message and then flushes the connection. With
 * parseOnly set, only the byte is consumed.
 */
package unnamed;

import java.nio.ByteBuffer;

public class SymbolParser extends PacketBase {

    // symbol ids indexed by the received type byte
    public static final int[] SYMBOL_IDS = {
        4,
        5,
        6,
        242,
        265,
        306,
        439,
        440,
        441,
        530,
        531,
        576,
        577,
        578,
        579,
        1818,
        607,
        608,
        679,
    };

    @Override
    public void parse(ByteBuffer buffer, int count, boolean parseOnly, int extra) {
        this.packetId = 0x81;

        if (buffer == null) {
            new ConstantHelper().getChangingConfigurations();
            return;
        }

        // The one byte is read before parseOnly is checked, so the buffer advances even when
        // nothing is shown.
        byte type = buffer.get();

        if (parseOnly) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        StringTable strings = GameContext.imageSource.strings;
        int id;

        // Java bytes are signed, so raw values above 127 arrive negative. Negative values and
        // values of 19 or more fall back to the first id: type 3 maps to 242, while 19 or -5 map
        // to 4.
        if (type < 0 || type >= SYMBOL_IDS.length) {
            id = SYMBOL_IDS[0];
        }
        else {
            id = SYMBOL_IDS[type];
        }

        if (strings == null) {
            new DebugTrace().refresh();
            return;
        }
        
        String name = strings.lookup(id);

        if (builder == null) {
            new NullGuardStub20().log();
            return;
        }

        builder.append(name);

        if (builder == null) {
            new ChatRoomActivity().refresh();
            return;
        }

        builder.append("(");

        if (builder == null) {
            new MapHelper<>().report(-6);
            return;
        }

        // The raw type is appended, not the mapped id, so an out-of-range type such as 25 shows as
        // (25) after the first symbol's name.
        builder.append((int) type);

        if (builder == null) {
            new ByteScrambler().log();
            return;
        }

        builder.append(")");
        
        if (builder == null) {
            new BuilderHelper().build();
            return;
        }

        GameContext.message = builder.toString();

        PacketConnection conn = GameContext.connection;

        if (conn == null) {
            new ScaleView().setScaleX(0f);
            return;
        }

        conn.flush();
    }

}
