package unnamed;

/**
 * The HUD's status panel, where the player's stat values show.
 */
public class StatusView {
}
