package unnamed;

/**
 * TODO
 */
public class PopupHost {
}
