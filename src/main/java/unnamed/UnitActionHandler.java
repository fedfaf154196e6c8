package unnamed;

/**
 * A skill unit laid on the ground (a trap, a fire wall cell, a warp portal): it comes onto the
 * map as a unit of type SKILL whose class is the unit's kind, at the cell the packet names.
 * Units the server sends as not visible (hidden traps) are kept but not shown.
 */
public class UnitActionHandler {

    public static void onAction(int id, int creatorId, int x, int y, int kind, int range, boolean visible, int level) {
        Actor actor = new Actor(UnitType.SKILL, id, kind, x, y, 0, 0);
        actor.visible = visible;
        App app = AppContext.instance;
        if (app == null) return;
        app.handleActor(actor, true);
    }
}
