package unnamed;

/**
 * Turns an enum value of StringHelper's tables (1 to n) into the ordinal the readers switch on,
 * as ActionTable.lookup does.
 */
public class TypeLookup {
    public static int lookup(int value) {
        return ActionTable.lookup(value);
    }
}
