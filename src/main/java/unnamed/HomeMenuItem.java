package unnamed;

/**
 * TODO
 */
public class HomeMenuItem {
}
