package unnamed;

/**
 * Holds its changing configurations.
 */
public class ConfigDrawable {
    public int changingConfigurations;

    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
