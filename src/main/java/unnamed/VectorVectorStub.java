package unnamed;

/**
 * Holds its changing configurations and zeroes its state when told to reset.
 */
public class VectorVectorStub {
    public int changingConfigurations;

    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    public void reset() {
        changingConfigurations = 0;
    }
}
