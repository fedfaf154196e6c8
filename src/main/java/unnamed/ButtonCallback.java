package unnamed;

/**
 * A child of a menu row that says whether it is collapsed or hidden.
 */
public interface ButtonCallback {
    boolean isCollapsed();

    boolean isHidden();
}
