package unnamed;

/**
 * Logs that a view the settings bind was not found.
 */
public class MissingViewHandler {
    public void handle() {
        DebugLog2.log("settings view not found");
    }
}
