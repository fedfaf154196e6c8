package unnamed;

/**
 * The navigator handed to ResultCallback3, with no state of its own.
 */
public class _u36eu32cu336 {
}
