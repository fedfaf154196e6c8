package unnamed;

/**
 * An entry of a trade with no state of its own.
 */
public class TradeEntry {
}
