package unnamed;

/** TODO */
public class FlaggedCounter {
    public void update(int p0) {
    }

}
