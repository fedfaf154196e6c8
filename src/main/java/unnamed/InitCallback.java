package unnamed;

/**
 * Told once emoji metadata has loaded, or why loading failed.
 */
public abstract class InitCallback {

    public abstract void onSuccess(EmojiTypefaceBuilder metadata);

    public abstract void onFailure(Throwable throwable);
}
