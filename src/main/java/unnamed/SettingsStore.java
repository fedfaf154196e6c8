package unnamed;

/**
 * Notes that it was told to save.
 */
public class SettingsStore {
    public boolean saved;

    public void save() {
        saved = true;
    }
}
