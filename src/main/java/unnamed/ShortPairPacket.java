package unnamed;

public class ShortPairPacket extends FlaggedBase {

    public ShortPairPacket(int first, int second, int[] values, int[] keys) {
        // From client version 20100105 on, packet 2049 carries both ints; older versions send
        // packet 308 with first only.
        if(GameContext.settings.clientVersion >= 20100105) {
            this.packetId = 2049;
            this.body.putInt(first);
            this.body.putInt(second);
        } else {
            this.packetId = 308;
            this.body.putInt(first);
        }

        // keys must be at least as long as values. Each pair is written key first, and both are
        // cut to 16 bits.
        for(int i = 0; i < values.length; ++i) {
            this.body.putShort((short)keys[i]);
            this.body.putShort((short)values[i]);
        }

        this.finished = true;
    }
}
