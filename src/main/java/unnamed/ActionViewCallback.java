package unnamed;

/**
 * An action view told when its item expands or collapses.
 */
public interface ActionViewCallback {
    void onExpanded();

    void onCollapsed();
}
