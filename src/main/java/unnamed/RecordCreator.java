package unnamed;

/**
 * Makes arrays for records.
 */
public class RecordCreator {
    public RecordEntry[] newArray(int size) {
        return new RecordEntry[size];
    }
}
