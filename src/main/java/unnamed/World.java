package unnamed;

/** TODO */
public class World {
    public PlayerUnit findUnit(int p0) {
        return null;
    }

}
