package unnamed;

/**
 * What the material window answers to when its choice is confirmed: the index it had selected.
 */
public interface SelectionTarget {
    void select(int index);
}
