package unnamed;

/** TODO */
public class PositionMarker {
    public int position;

    public void refresh() {
    }

}
