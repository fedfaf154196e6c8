package unnamed;

/**
 * Notes that it was told to format.
 */
public class TextHelper {
    public boolean formatted;

    public void format() {
        formatted = true;
    }
}
