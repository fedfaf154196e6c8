/*
 * Picks one of two layouts from the argument. A value of 1 gives 16-entry key and value arrays
 * with an int pair as data. Any other value leaves both arrays null and stores an OffsetPoint.
 */
package unnamed;

public class SlotTable {

    public int[] keys;
    public int[] values;
    public int size;
    public Object data;

    public SlotTable(int dummy) {
        if (dummy == 1) {
            this.keys = new int[ 16 ];
            this.values = new int[ 16 ];
            this.data = new int[ 2 ];
        }
        else {
            this.data = new OffsetPoint();
        }
    }

}
