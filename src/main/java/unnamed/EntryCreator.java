package unnamed;

/**
 * Makes arrays for entries.
 */
public class EntryCreator {
    public EntryCopy[] newArray(int size) {
        return new EntryCopy[size];
    }
}
