package unnamed;

/**
 * The guild position list under the name the positions page builds it by: one row per position,
 * as PositionAdapter shows it.
 */
public class ItemArrayAdapter extends PositionAdapter {
}
