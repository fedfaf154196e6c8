package unnamed;

/**
 * Declares no members; instances differ only by type.
 */
public class EmptyMarker {}
