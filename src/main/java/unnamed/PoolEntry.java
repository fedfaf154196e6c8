/*
 * Builds outgoing game packets: each constructor fixes an opcode, hands BufferedByteSink a flag
 * and a number, and writes its fields into the inherited buffer; getPacketId turns the opcode into
 * the id sent. Several constructors delegate to base overloads, picked by the type of a null
 * argument, that set only the sink settings and the opcode. Framed constructors call the network
 * encoder's beginField with each field index before writing it and endPacket after the last, while
 * raw ones write bytes directly.
 */
package unnamed;

import java.util.Objects;

public class PoolEntry extends BufferedByteSink {

    public int opcode;

    /**
     * Goes through PoolEntry(int) with 6, so the sink gets (false, 3); sent as id 557.
     */
    public PoolEntry(byte data) {
        this(6);

        this.opcode = 6;
        this.buffer.putShort((short) 0);
        this.buffer.put(data);
    }

    /**
     * Opcode 9 gets 4, any other 3; an opcode outside 0-19 is sent as id 133.
     */
    public PoolEntry(int hours) {
        super(false, hours != 9 ? 3 : 4);

        this.opcode = hours;
    }

    /**
     * Opcode 11, id 2065; the map name is encoded with 3 and 80.
     */
    public PoolEntry(int monsterID, byte location, String mapName, PackedRange[] spawns) {
        this(11, (Constants) null);

        this.opcode = 11;
        this.buffer.putInt(monsterID);
        this.buffer.put(location);
        this.buffer.put(DigestHolder.encode(mapName, 3, 80));

        // Each spawn adds 8 bytes with short starts or 10 with int starts; a null spawn throws
        // before any of its bytes are written.
        for (int i = 0; i < spawns.length; i++) {
            PackedRange ps = spawns[i];
            Objects.requireNonNull(ps);

            if (AppContext.serverInfo.useLongIds) {
                this.buffer.putInt(ps.start);
            } else {
                // The cast keeps the low 16 bits: a start of 70000 goes out as 4464.
                this.buffer.putShort((short) ps.start);
            }

            this.buffer.putShort(ps.length);
            this.buffer.putInt(ps.count);
        }
    }

    public PoolEntry(int amount, int stat) {
        // opcode 9 uses the small buffer of PoolEntry(int), all others the one of PoolEntry(int, StringHelper)
        super(false, (stat != 9) ? 100 : 4);

        // Keeps 9, 14 and 18 and folds any other stat into opcode 2; stat 5 sends id 148.
        this.opcode = (stat != 9) ? ((stat != 14) ? ((stat != 18) ? 2 : 18) : 14) : 9;

        if (stat == 9) {
            this.buffer.putInt(amount);
        } else {
            AppContext.network.encoder.beginField(this, 0);
            this.buffer.putInt(amount);
            AppContext.network.encoder.endPacket(this);
        }
    }

    public PoolEntry(int value, int addingItem, int crate) {
        this(13, (StringHelper) null);

        this.opcode = 13;

        // Field 0 carries addingItem and field 1 value, the reverse of parameter order; id 275.
        AppContext.network.encoder.beginField(this, 0);
        this.buffer.putShort((short) addingItem);
        AppContext.network.encoder.beginField(this, 1);
        this.buffer.putShort((short) value);
        AppContext.network.encoder.beginField(this, 2);
        this.buffer.putInt(crate);

        AppContext.network.encoder.endPacket(this);
    }

    public PoolEntry(int baseid, int itemid, int action, int used) {
        this(12, (StringHelper) null);

        this.opcode = 12;

        // Field order is itemid, baseid, action, used; id 278.
        AppContext.network.encoder.beginField(this, 0);
        this.buffer.putShort((short) itemid);
        AppContext.network.encoder.beginField(this, 1);
        this.buffer.putShort((short) baseid);
        AppContext.network.encoder.beginField(this, 2);
        this.buffer.putShort((short) action);
        AppContext.network.encoder.beginField(this, 3);
        this.buffer.putShort((short) used);

        AppContext.network.encoder.endPacket(this);
    }

    public PoolEntry(int cardinality, int bits, int vector, StringHelper set) {
        // The opcode comes only from this delegation: 16 and 17 kept, anything else 1, id 155.
        this((vector != 16) ? ((vector != 17) ? 1 : 17) : 16, (StringHelper) null);

        // Vector 16 adds 1 and 17 adds 2, so cardinality 5 goes out as 6 or 7; otherwise bits is
        // cut to one byte.
        if (vector == 16) {
            AppContext.network.encoder.beginField(this, 0);
            this.buffer.putShort((short) (cardinality + 1));
            AppContext.network.encoder.beginField(this, 1);
            this.buffer.putInt(bits);

            AppContext.network.encoder.endPacket(this);
        } else if (vector == 17) {
            AppContext.network.encoder.beginField(this, 0);
            this.buffer.putShort((short) (cardinality + 2));
            AppContext.network.encoder.beginField(this, 1);
            this.buffer.putInt(bits);

            AppContext.network.encoder.endPacket(this);
        } else {
            AppContext.network.encoder.beginField(this, 0);
            this.buffer.putShort((short) cardinality);
            AppContext.network.encoder.beginField(this, 1);
            this.buffer.put((byte) bits);

            AppContext.network.encoder.endPacket(this);
        }
    }

    public PoolEntry(int code, int objectID, ActionTable broadcast) {
        this(0, (StringHelper) null);

        this.opcode = 0;

        AppContext.network.encoder.beginField(this, 0);
        this.buffer.putInt(code);

        AppContext.network.encoder.beginField(this, 1);
        // Only the low byte of toCode's result is sent; opcode 0 is id 137.
        this.buffer.put((byte) GameEnumTables.toCode(objectID));

        AppContext.network.encoder.endPacket(this);
    }

    /**
     * Framed constructors pass a null StringHelper to reach this overload, which writes nothing
     * itself.
     */
    public PoolEntry(int opcode, StringHelper helper) {
        super(false, 100);

        this.opcode = opcode;
    }

    public PoolEntry(int opcode, StringHelper helper, StringHelper other) {
        super(false, 0);

        this.opcode = opcode;
    }

    public PoolEntry(int opcode, EmptyHolder holder) {
        super(false, 24);

        this.opcode = opcode;
    }

    /**
     * The only overload passing true; the spawn, chat and status packets delegate here.
     */
    public PoolEntry(int opcode, Constants constants) {
        super(true, 2048);

        this.opcode = opcode;
    }

    public PoolEntry(String text) {
        this(4, (EmptyHolder) null);

        this.opcode = 4;
        this.buffer.put(DigestHolder.encode(text, 3, 24));
    }

    public PoolEntry(String characters, String msg) {
        this(5, (Constants) null);

        this.opcode = 5;
        // A null sender sends only the message; otherwise "Bob" and "hi" give the bytes of "Bob :
        // " then the encoded message.
        byte[] name = (characters == null) ? (new byte[0]) : DigestHolder.encodeBytes(characters + " : ", 3, false);
        byte[] message = DigestHolder.encodeUtf8(msg, true);

        this.buffer.put(StringTable.concat(name, message));
    }

    public PoolEntry(short sig) {
        this(19, (StringHelper) null);

        this.opcode = 19;

        AppContext.network.encoder.beginField(this, 0);
        this.buffer.putShort((short) (sig + 2));
        AppContext.network.encoder.beginField(this, 1);
        // Sends 0 while AppContext.world has no player.
        this.buffer.putInt((AppContext.world.player == null) ? 0 : AppContext.world.player.id);

        AppContext.network.encoder.endPacket(this);
    }

    public PoolEntry(short baseLevel, short jobLevel, int type) {
        // Type 20 keeps opcode 20, which getPacketId has no case for, so it goes out as 133; other
        // types are opcode 3, id 162.
        this((type != 20) ? 3 : 20, (StringHelper) null);

        if (type != 20) {
            AppContext.network.encoder.beginField(this, 0);
            this.buffer.putShort((short) (baseLevel + 2));
            AppContext.network.encoder.beginField(this, 1);
            this.buffer.putShort((short) jobLevel);

            AppContext.network.encoder.endPacket(this);
        } else {
            AppContext.network.encoder.beginField(this, 0);

            byte[] data = new DataChunk2(baseLevel, jobLevel, 0).data;
            this.buffer.put(data);

            AppContext.network.encoder.endPacket(this);
        }
    }

    public PoolEntry(int[] ideq, int maxHp, int hp, int[] statuses) {
        this(7, (Constants) null);

        this.opcode = 7;
        this.buffer.putInt(maxHp);
        this.buffer.putInt(hp);

        // statuses fixes the pair count, so ideq must be at least as long; three statuses add 12
        // bytes.
        for (int i = 0; i < statuses.length; i++) {
            this.buffer.putShort((short) statuses[i]);
            this.buffer.putShort((short) ideq[i]);
        }
    }

    @Override
    public short getPacketId() {
        // Every opcode outside 0-19 falls to 133.
        switch (this.opcode) {
            case 0:
                return 137;

            case 1:
                return 155;

            case 2:
                return 148;

            case 3:
                return 162;

            case 4:
                return 514;

            case 5:
                return 140;

            case 6:
                return 557;

            case 7:
                return 2020;

            case 8:
                return 708;

            case 9:
                return 2071;

            case 10:
                return 2069;

            case 11:
                return 2065;

            case 12:
                return 278;

            case 13:
                return 275;

            case 14:
                return 403;

            case 15:
                return 247;

            case 16:
                return 245;

            case 17:
                return 243;

            case 18:
                return 159;

            case 19:
                return 167;

            default:
                return 133;
        }
    }
}
