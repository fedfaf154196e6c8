package unnamed;

/**
 * Checks that an object is there.
 */
public class ObjectValidator {
    public boolean check(Object o) {
        return o != null;
    }
}
