package unnamed;

/**
 * What hands out palette ranges (TexturePacker); each RangeEntry is made for its owner.
 */
public interface RangeOwner {
}
