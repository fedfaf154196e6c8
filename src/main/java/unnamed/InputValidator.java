package unnamed;

/**
 * Notes that it was told to validate.
 */
public class InputValidator {
    public boolean validated;

    public void validate() {
        validated = true;
    }
}
