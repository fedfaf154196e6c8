package unnamed;

/**
 * Takes no theme.
 */
public class ThemeDrawable {
    public boolean canApplyTheme() {
        return false;
    }
}
