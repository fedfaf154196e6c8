/*
 * Packet reader with the fixed id 2436. read takes an int id, a short code, two ints and an int
 * array, then passes them to StatusIconHandler.onStatus with the byte 1 when b is false. parse
 * hands the reader and buffer to ProtocolUtils.toEntry.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public class MultiIntPacket implements ChunkReader {
    public int[] values;
    public int first;
    public int second;
    public int id;
    public short code;

    public MultiIntPacket() {
        // The starting length of 3 is the count that read asks readIntArray for.
        values = new int[3];
    }

    @Override
    public void read(ByteBuffer reader, int n, boolean b, int n2) {
        this.id = reader.getInt();
        if (reader != null) {
            this.code = reader.getShort();
            if (reader != null) {
                this.first = reader.getInt();
                if (reader != null) {
                    this.second = reader.getInt();
                    // The array is replaced by the result, and the next read asks for that array's
                    // length.
                    this.values = StringTable.readIntArray(reader, this.values.length);
                    // The fields are filled whatever b is; only the handler call depends on b
                    // being false.
                    if (!b) {
                        StatusIconHandler.onStatus(this.code, this.id, (byte) 1, this.first, this.second, this.values);
                    }
                } else {
                    new ByteFailureHandler().mix((byte) 2, (byte) 7);
                }
            } else {
                Activity activity = new Activity();
                new ActivityHook().onActivityStarted(activity);
            }
        } else {
            new AlphaHandler().getChangingConfigurations();
        }
    }

    @Override
    public short getId() {
        return 2436;
    }

    @Override
    public StatsEntry parse(ByteBuffer b) {
        return ProtocolUtils.toEntry(this, b);
    }
}
