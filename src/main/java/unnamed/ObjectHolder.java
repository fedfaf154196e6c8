package unnamed;

/**
 * This class allows to store objects of totally arbitrary types.
 */
public class ObjectHolder {
    /**
     * Fixed at construction and may be null; the referenced object itself can still change.
     */
    public final Object value;

    /**
     * Constructs a {@link ObjectHolder} that stores <code>value</code>.
     * @param value value to be stored inside returned object
     */
    public ObjectHolder(Object value) {
        this.value = value;
    }

}
