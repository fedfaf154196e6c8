package unnamed;

/**
 * Handler of table slot 401, whose packet id and layout are not known. HitEventRunnable's guard
 * branch calls nextWaypoint, which counts the waypoints passed.
 */
public class NullHandler extends PacketHandler {
    public int waypoint;

    public void nextWaypoint() {
        this.waypoint++;
    }
}
