package unnamed;

/**
 * Notes that it was told to validate.
 */
public class ConfigGuard {
    public boolean validated;

    public void validate() {
        validated = true;
    }
}
