package unnamed;

/**
 * A walk on the map: whether it is still going on, and the marker that shows where it leads.
 */
public class WalkTarget {
    public boolean active;
    public PositionMarker marker = new PositionMarker();
}
