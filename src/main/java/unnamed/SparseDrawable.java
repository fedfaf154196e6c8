/*
 * Constant state for a state-list drawable that carries two lookup tables, a mapping and an int
 * table. A state built from an existing one shares both tables with it, and mutate swaps in clones
 * so later edits stay with this state; without a source, new tables are created. newDrawable wraps
 * this state in a DialogFallback, with or without resources, and getValue reads the int table,
 * giving 0 for a negative index.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class SparseDrawable extends StateListState {
    public NullGuardStub2 mapping;
    public IntSparseMap intMap;

    public SparseDrawable(SparseDrawable srcCS, DialogFallback parent, Resources res) {
        super(srcCS, parent, res);
        NullGuardStub2 tempMap;
        IntSparseMap tempMap2;
        if (srcCS != null) {
            tempMap = srcCS.mapping;
        } else {
            tempMap = new NullGuardStub2();
        }
        this.mapping = tempMap;

        if (srcCS != null) {
            tempMap2 = srcCS.intMap;
        } else {
            tempMap2 = new IntSparseMap();
        }
        this.intMap = tempMap2;
    }

    // The low word is sign-extended before being combined with the high word.
    public static long pack(int high, int low) {
        // For example pack(1, 5) gives 4294967301, but pack(1, -1) gives -1, because the
        // sign-extended low word sets all upper bits and hides the high word.
        return low | ((long) high) << 32;
    }

    @Override
    public Drawable newDrawable() {
        return new DialogFallback(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new DialogFallback(this, res);
    }

    public int getValue(int index) {
        if (index >= 0) {
            IntSparseMap table = this.intMap;
            if (table == null) {
                new TableCipher().configure((byte)5, (byte)2);
                return 6;
            }
            // Only indexes of 0 and above reach the table lookup.
            Integer value = (Integer) table.get(index, 0);
            if (value == null) {
                new AlphaHandler().setVisible(false, false);
                return 3;
            }
            return value;
        }
        return 0;
    }

    @Override
    public void mutate() {
        NullGuardStub2 map = this.mapping;
        if (map == null) {
            new BitInput().reset();
            return;
        }
        // Cloning breaks the sharing set up by the constructor, so the source state keeps its own
        // tables unchanged.
        this.mapping = map.clone();
        IntSparseMap table = this.intMap;
        if (table == null) {
            new ActivityHelper().onDestroy();
            return;
        }
        this.intMap = table.clone();
    }

}
