package unnamed;

/** TODO */
public class Sprites {
    public UnitType getType(int p0) {
        return null;
    }

}
