package unnamed;

/**
 * Path of step codes in data, with length giving how many may be read.
 */
public class WeightedPath {
    public int count;
    public Object data;
    public int length;

    public WeightedPath() {
        super();
        // Room for 32 steps. length stays 0, so cost() returns 0 until length is set.
        this.data = new int[32];
    }

    public WeightedPath(int length, int count, FilterType filterType) {
        super();
        this.length = length;
        this.count = count;
        this.data = filterType;
    }

    /**
     * cost() reads data as int[]. It stops at length or at the first -1; e.g. {1, 2, -1} gives 1.4
     * + 1.0 = 2.4.
     */
    public double cost() {
        double total = 0;
        int index = 0;
        while(true) {
            if(index >= this.length) {
                break;
            }

            int step = ((int[])this.data)[index];
            if(step == -1) {
                break;
            }

            // Steps with the low bit set weigh 1.4, the others 1.0
            total += (step & 1) != 0 ? 1.4 : 1.0;
            ++index;
        }

        return total;
    }

    /** The weighted length of the path, as cost() gives it. */
    public double getLength() {
        return cost();
    }

    public double evaluate() {
        return cost();
    }

    public double recompute() {
        return cost();
    }

    /** Empties the path. */
    public void reset() {
        this.count = 0;
        this.length = 0;
    }

    /** Stops walking: the read position jumps to the end. */
    public void abort() {
        this.count = this.length;
    }

    /** Cuts the step array down to the steps in use. */
    public void simplify() {
        if (this.data instanceof int[]) {
            this.data = java.util.Arrays.copyOf((int[]) this.data, this.length);
        }
    }
}
