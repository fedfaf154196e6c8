package unnamed;

/**
 * A part of the HUD as the packet handlers drive it (the avatar, the dialog, a side panel; all
 * DialogPanels): brought up to date, closed, and asked whether it shows.
 */
public interface UiPanel {
    void update();

    void close();

    boolean isVisible();
}
