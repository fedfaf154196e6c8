package unnamed;

/**
 * Notes that it was told to mutate.
 */
public class ColorHelper2 {
    public boolean mutated;

    public void mutate() {
        mutated = true;
    }
}
