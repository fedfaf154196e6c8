package unnamed;

/**
 * A unit already standing on the map when the player comes into its sight: it is put on the
 * map where the packet says.
 */
public class StandEntryHandler {
    public static void onStandEntry(EntityData data) {
        Actor actor = NewEntryHandler.toActor(data);
        App app = AppContext.instance;
        if (app != null)
            app.handleActor(actor, false);
    }
}
