package unnamed;

/**
 * Notes that it was told to recycle.
 */
public class Recycler {
    public boolean recycled;

    public void recycle() {
        recycled = true;
    }
}
