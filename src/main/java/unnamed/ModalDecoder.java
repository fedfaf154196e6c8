package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Decoder for packets that share similar structure but support multiple modes.
 * mode 0: 0x0106, any other mode: 0x01FF
 */
public class ModalDecoder extends PacketHandler {

    /**
     * Fixed for the object's life; 0 selects the first branch, and every other value, including
     * negatives, falls to default.
     */
    private final int mode;

    // Common fields: [int id][short x][short y]
    public int id;
    public short x;
    public short y;

    public ModalDecoder(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void decode(ByteBuffer data, int len, boolean obfuscated, int pos) {
        switch (mode) {
            case 0:
                packetId = 0x0106;
                // id
                if (data == null) {
                    RotationProvider h = new RotationProvider();
                    h.getRotation();
                    return;
                }
                // These are relative reads: getInt and then two getShort calls advance the
                // position by 4 + 2 + 2 = 8 bytes in the buffer's current byte order, and len and
                // pos are not consulted.
                this.id = data.getInt();
                // x
                if (data == null) {
                    PetGrowthTable t = new PetGrowthTable();
                    t.grow((byte)2, (byte)4);
                    return;
                }
                this.x = data.getShort();
                // y
                if (data == null) {
                    SoundPlayer p = new SoundPlayer();
                    p.play();
                    return;
                }
                this.y = data.getShort();

                // Update the position unless the flag is set
                if (!obfuscated) {
                    PointUpdater.applyUpdate(this.id, this.x, this.y, false);
                }
                break;

            default:
                packetId = 0x01FF;
                // id
                if (data == null) {
                    ActivityHelper h = new ActivityHelper();
                    String[] perms = new String[0];
                    int[] grantResults = new int[2];
                    h.onRequestPermissionsResult(-2, perms, grantResults);
                    return;
                }
                this.id = data.getInt();
                // x
                if (data == null) {
                    Object a = new Object();
                    Object b = new Object();
                    ObjectHelper<Object> o = new ObjectHelper<>();
                    o.attach(b, a);
                    return;
                }
                this.x = data.getShort();
                // y
                if (data == null) {
                    ByteCipherTable t = new ByteCipherTable();
                    t.reset();
                    return;
                }
                this.y = data.getShort();

                if (!obfuscated) {
                    // Without a battle, decoding ends before any actor lookup.
                    BattleView battle = AppContext.battle;
                    if (battle == null) {
                        DataCipher c = new DataCipher();
                        c.encode((byte)7, (byte)5);
                        return;
                    }
                    // If no actor matches the id, this yields null, and decoding breaks with the
                    // fields filled but no actor changed.
                    MapActorView mob = battle.findActor(this.id);
                    if (mob != null) {
                        short mx = this.x;
                        short my = this.y;
                        PlayerUnit entity = mob.unit;
                        Objects.requireNonNull(entity);
                        // Shorts widen to int, so signed values carry through; for example, x = -5
                        // and y = 12 give Point(-5, 12).
                        Point target = new Point(mx, my);
                        if (entity == null) {
                            CoordinateSender s = new CoordinateSender();
                            s.sendCoordinates(4, -6);
                            return;
                        }
                        entity.moveTo(target, null);
                        // The target is cleared only after moveTo has been issued.
                        entity.target = null;
                        Callback stand = Callback.STAND;
                        if (mob != null) {
                            // The state is set before the throw, so the actor is already standing
                            // when StopSignal, which carries this decoder and its fields, reaches
                            // the caller.
                            mob.setState(stand);
                            // Decoding always ends here by throwing StopSignal
                            throw new StopSignal(this);
                        }
                        QuestListActivity q = new QuestListActivity();
                        q.refresh();
                        return;
                    }
                }
                break;
        }
    }
}
