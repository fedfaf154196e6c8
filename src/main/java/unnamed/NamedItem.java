/*
 * Stores a name; the parent bucket and flag arguments are not kept.
 */
package unnamed;

public class NamedItem {

    public String name;

    public NamedItem(EntryBucket parent, String name, boolean flag) {
        this.name = name;
    }

}
