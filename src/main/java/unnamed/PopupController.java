package unnamed;

/**
 * TODO
 */
public class PopupController {
}
