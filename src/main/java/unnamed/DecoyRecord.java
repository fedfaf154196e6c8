package unnamed;

/**
 * A decoy record with no state of its own.
 */
public class DecoyRecord {
}
