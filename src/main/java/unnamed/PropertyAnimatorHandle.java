package unnamed;

/**
 * TODO
 */
public class PropertyAnimatorHandle {
}
