package unnamed;

/**
 * Builds a label from the text it is given.
 */
public class LabelBuilder {
    public StringBuilder text = new StringBuilder();

    public String build() {
        return text.toString();
    }
}
