package unnamed;

/**
 * Rows of the guild positions page: the positions adapter, under the name the page builds it by
 * (each position's name, its exp tax and its two rights, editable for the guild master).
 */
public class ItemArrayAdapter extends PositionAdapter {
}
