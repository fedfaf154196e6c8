package unnamed;

/**
 * Notes that it was told to check.
 */
public class EmojiTypefaceBuilder_Placeholder {
    public boolean checked;

    public void check() {
        checked = true;
    }
}
