package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class DbProgressReporter {
    public int calls;
    public Object[] last;

    public DbProgressReporter(PrefixStore p0, boolean p1) {
        this.last = new Object[]{p0, p1};
    }

    public DbProgressReporter() {
    }
}
