package unnamed;

/**
 * Named only by the obfuscator's decoy branches: it keeps the values it is given.
 */
public class IntPair {
    public int first;
    public int second;

    public void set(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
