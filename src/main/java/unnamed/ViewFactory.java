package unnamed;

import java.util.HashMap;

/**
 * The layouts of the data folder under the name some screens read them by: XmlLayout's cache and
 * its inflate, which falls back to the app's own layout when the data folder has none.
 */
public class ViewFactory extends XmlLayout {
    public static HashMap<Integer, ViewFactory> views = new HashMap<Integer, ViewFactory>();

    /** Parses a layout file's contents into this layout. */
    public void load(byte[] data) {
        decode(data);
    }
}
