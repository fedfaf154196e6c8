package unnamed;

/**
 * Holds one label text.
 */
public class LabelHolder {
    public String label;
}
