package unnamed;

/**
 * Base of the rows of the app's list panels.
 */
public class ListItemBase {
}
