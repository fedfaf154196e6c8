package unnamed;

/** TODO */
public class MapEntity {
    public int x;
    public int y;

    public int getUnit() {
        return 0;
    }

}
