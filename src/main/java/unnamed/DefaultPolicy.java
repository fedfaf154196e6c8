package unnamed;

/**
 * The default cache policy of loaded layouts: it empties the layout cache.
 */
public class DefaultPolicy extends FileTaskBase {
    public void apply() {
        if (XmlLayout.layouts != null) XmlLayout.layouts.clear();
    }
}
