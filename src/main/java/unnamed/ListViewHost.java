package unnamed;

/**
 * TODO
 */
public class ListViewHost {
}
