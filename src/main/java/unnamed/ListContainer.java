package unnamed;

/**
 * TODO
 */
public class ListContainer {
}
