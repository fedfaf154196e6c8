package unnamed;

/**
 * Zeroes its state when told to reset its shape.
 */
public class ShapeStub {
    public int state;

    public void resetShape() {
        state = 0;
    }
}
