package unnamed;

/**
 * The kind of companion a UnitInfo describes: a homunculus or a mercenary.
 */
public enum UnitKind {
    HOM,
    MER
}
