/*
 * Takes a PlayerUnit in its constructor but keeps no state.
 */
package unnamed;

public class PlaceholderHolder {
    public PlaceholderHolder(PlayerUnit user) {

    }

}
