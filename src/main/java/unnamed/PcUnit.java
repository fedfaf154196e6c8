package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class PcUnit {
    public int calls;
    public Object[] last;

    public PcUnit(UnitStats p0, int p1, int p2, int p3) {
        this.last = new Object[]{p0, p1, p2, p3};
    }

    public boolean canAct() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls > 0;
    }

    public PcUnit() {
    }
}
