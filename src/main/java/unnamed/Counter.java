package unnamed;

/**
 * Named only by the obfuscator's decoy branches: it keeps the values it is given.
 */
public class Counter {
    public int count;

    public void add(int n) {
        count += n;
    }
}
