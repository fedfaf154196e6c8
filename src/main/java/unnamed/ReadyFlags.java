package unnamed;

/**
 * The steps of a map load that have finished: the first is set once the loading screen shows.
 */
public class ReadyFlags {
    public boolean[] ready = new boolean[2];
}
