package unnamed;

/**
 * An entry of a panel with no state of its own.
 */
public class PanelEntry {
}
