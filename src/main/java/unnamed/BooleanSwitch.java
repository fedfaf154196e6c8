package unnamed;

/**
 * Notes that it was told to report missing.
 */
public class BooleanSwitch {
    public boolean value;
    public boolean missing;

    public void reportMissing(boolean value) {
        this.value = value;
        missing = true;
    }
}
