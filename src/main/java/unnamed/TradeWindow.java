package unnamed;

/**
 * The trade window under the name the game screen declares it by; everything is TradeActivity's.
 */
public class TradeWindow extends TradeActivity {
}
