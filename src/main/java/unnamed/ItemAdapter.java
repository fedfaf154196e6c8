package unnamed;

import java.util.ArrayList;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ItemAdapter {
    public int calls;
    public Object[] last;

    public ItemAdapter(ArrayList p0, ArrayList p1, ArrayList p2) {
        this.last = new Object[]{p0, p1, p2};
    }

    public ItemAdapter(ItemStack[] p0, Object p1, int[] p2) {
        this.last = new Object[]{p0, p1, p2};
    }

    public int getItem(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
        return this.calls;
    }

    public int getItemId(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
        return this.calls;
    }

    public ItemAdapter() {
    }
}
