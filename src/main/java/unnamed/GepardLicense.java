package unnamed;

/**
 * Counts the licence checks it is asked for.
 */
public class GepardLicense {
    public int count;
    public int first;
    public int second;

    public void show() {
        count++;
    }

    public void check() {
        count++;
    }

    public void verify(int a, int b) {
        first = a;
        second = b;
    }
}
