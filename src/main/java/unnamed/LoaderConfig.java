package unnamed;

/**
 * Makes the span set over a found emoji.
 */
public class LoaderConfig {

    public EmojiSpan createSpan(CodepointTable table) {
        return new EmojiSpan(table);
    }
}
