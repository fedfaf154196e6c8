package unnamed;

import java.util.HashMap;

/**
 * Texts by id (skill names and the like), as a text table file lists them.
 */
public class TextTable {
    public final HashMap<Integer, String> texts = new HashMap<Integer, String>();

    /** The text of the id, or the id itself as text when the table has none. */
    public String getText(int id) {
        String text = this.texts.get(id);
        return text != null ? text : String.valueOf(id);
    }
}
