package unnamed;

/**
 * A unit that comes into sight walking: it is put on the map at the walk's start cell and walks
 * on to the destination the path gives, from the time the walk started.
 */
public class MoveEntryHandler {
    public static void onMoveEntry(EntityData data, long moveStartTime, MovePath path) {
        Actor actor = NewEntryHandler.toActor(data);
        App app = AppContext.instance;
        if (app != null)
            app.handleActor(actor, false);
        // The six path bytes hold the start cell, then the destination x (getW) and y (getZ).
        MapLoader map = AppContext.session == null ? null : AppContext.session.map;
        actor.walk(map == null ? null : map.gatData, path.getX(), path.getY(), path.getW(), path.getZ(), false, moveStartTime);
    }
}
