/*
 * Holds tables of 16-bit values: a two-entry choice array, two tables of 16 rows of 8, and a
 * 256-entry table. The constructor leaves every entry at 0, and reset fills all of them with 1024.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

public abstract class ProbabilityModel {

    public final short[] choice;
    public final short[][] lowCoders;
    public final short[][] midCoders;
    public final short[] highCoders;

    public void reset() {
        Arrays.fill(this.choice, (short) 1024);

        int i;
        for (i = 0; i < this.lowCoders.length; ++i) {
            Arrays.fill(this.lowCoders[i], (short) 1024);
        }

        // Walks midCoders using the row count of lowCoders, so the two tables need the same number
        // of rows (both 16 here).
        for (i = 0; i < this.lowCoders.length; ++i) {
            Arrays.fill(this.midCoders[i], (short) 1024);
        }

        Arrays.fill(this.highCoders, (short) 1024);
    }

    public ProbabilityModel(AbstractCodecState state) {
        Class componentType = Short.TYPE;
        this.choice = new short[2];
        this.lowCoders = (short[][]) Array.newInstance(componentType, 16, 8);
        this.midCoders = (short[][]) Array.newInstance(componentType, 16, 8);
        this.highCoders = new short[256];
    }
}
