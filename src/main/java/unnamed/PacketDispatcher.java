package unnamed;

/**
 * Hands a unit entry, as the appear and stand packets fill it, to the map: the unit comes on or
 * is updated (ItemParser.dispatch).
 */
public class PacketDispatcher {

    public static void dispatch(ContextHost entry) {
        ItemParser.dispatch(entry);
    }
}
