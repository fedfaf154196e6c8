package unnamed;

/**
 * The name of a skill and the text shown for it.
 */
public class TextInfo {
    public String name;
    public String text;

    public TextInfo(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
