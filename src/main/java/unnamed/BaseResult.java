package unnamed;

/**
 * What the activity's base delegate gives back for a process code; it carries no data of its own.
 */
public class BaseResult {
}
