package unnamed;

import android.view.inputmethod.EditorInfo;

/**
 * The input manager's helper once metadata has loaded: it keeps the metadata and the processor
 * made from it, and tells editors which metadata version is in use.
 */
public class CompatController extends TextInputWrapper {
    public EmojiTypefaceBuilder metadata;
    public EmojiProcessor processor;

    public CompatController(InputManager inputManager) {
        super(inputManager);
    }

    @Override
    public void prepare(EditorInfo editorInfo) {
        editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
    }
}
