package unnamed;

/**
 * Keeps the last token it is handed.
 */
public class FallbackSink {
    public FallbackToken token;

    public void accept(FallbackToken token) {
        this.token = token;
    }
}
