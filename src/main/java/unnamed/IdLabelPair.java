package unnamed;

/**
 * Pairs an integer id with a label.
 */
public class IdLabelPair
{
    /**
     * Both fields are final and are set once in the constructor.
     */
    public final int id;
    public final String label;

    public IdLabelPair(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
