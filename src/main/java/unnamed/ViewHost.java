package unnamed;

/**
 * The screen a view state belongs to.
 */
public class ViewHost {
}
