package unnamed;

import java.util.TreeMap;

/**
 * Quest tree with a root that is never null and children sorted in ascending order by integer key.
 */
public class TreeStore {
    public TreeMap<Integer, QuestData> children;
    public QuestData root;

    public TreeStore() {
        super();
        this.root = new QuestData();
        this.children = new TreeMap<>();
    }
}
