package unnamed;

/**
 * The message string table under the name the map messages read it by: getMessage gives the
 * message with that number.
 */
public class MessageTable extends StringTable {
    public String getMessage(int id) {
        return get(id);
    }
}
