package unnamed;

/**
 * TODO
 */
public class ViewTintState {
}
