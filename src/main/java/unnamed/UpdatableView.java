package unnamed;

/**
 * A view that redraws itself from its data.
 */
public interface UpdatableView {
    void update();
}
