/*
 * Builds a packet from one or two ints followed by short pairs. Client versions at or above the
 * threshold use code 2049 and write both ints; older ones use code 308 and write only the first.
 */
package unnamed;

public class ShortPairPacket extends FlaggedBase {

    public ShortPairPacket(int first, int second, int[] values, int[] keys) {
        if(GameContext.settings.clientVersion >= 20100105) {
            this.code = 2049;
            this.buffer.putInt(first);
            this.buffer.putInt(second);
        } else {
            this.code = 308;
            this.buffer.putInt(first);
        }

        // The loop walks values, so keys must be at least as long as values.
        for(int i = 0; i < values.length; ++i) {
            // The casts keep only the low 16 bits, so 70000 is written as 4464.
            this.buffer.putShort((short)keys[i]);
            this.buffer.putShort((short)values[i]);
        }

        // The pair list makes the packet variable: a length follows the id.
        this.enabled = true;
    }
}
