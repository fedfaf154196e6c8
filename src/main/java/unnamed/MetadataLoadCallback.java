/*
 * Receives the result of a metadata load for a CompatController. On success with a non-null
 * builder, it stores the builder and builds an EmojiProcessor from it and the input manager's
 * config. It then calls load on the manager. A null builder, or a failure, goes to the manager's
 * reportError.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

public class MetadataLoadCallback extends InitCallback {
    public final CompatController controller;

    public MetadataLoadCallback(CompatController compatController) {
        this.controller = compatController;
    }

    @Override
    public void onSuccess(EmojiTypefaceBuilder emojiTypefaceBuilder) {
        CompatController mainCompat = this.controller;
        // A null result is treated as a failure: it is reported as an IllegalArgumentException and
        // nothing is stored.
        if (emojiTypefaceBuilder == null) {
            InputManager manager = mainCompat.inputManager;
            IllegalArgumentException exception =
                    new IllegalArgumentException("metadataRepo cannot be null");
            if (manager == null) {
                new ColorHelper().report((byte) 3, (byte) 2);
                return;
            }
            manager.reportError(exception);
            return;
        } else {
            // The builder is stored on the controller and then read back as the typeface for the
            // new processor. Metadata and processor are therefore both set before manager.load
            // runs.
            mainCompat.metadata = emojiTypefaceBuilder;
            EmojiTypefaceBuilder typeface = mainCompat.metadata;
            LoaderConfig config = new LoaderConfig();
            InputManager owner = mainCompat.inputManager;
            RepoConfig config_ = owner.config;
            Objects.requireNonNull(owner);
            mainCompat.processor = new EmojiProcessor(typeface, config, config_, false, null);
            InputManager manager = mainCompat.inputManager;
            if (manager == null) {
                new MapHelper<>().containsKey(new Object());
                return;
            }
            manager.load();
        }
    }

    @Override
    public void onFailure(Throwable exception) {
        InputManager manager = this.controller.inputManager;
        if (manager == null) {
            new ActivityHook().onActivityPostResumed(new Activity());
            return;
        }
        // The failure is passed unchanged to the manager's error reporting.
        manager.reportError(exception);
    }
}
