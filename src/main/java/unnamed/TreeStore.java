package unnamed;

import java.util.TreeMap;

/**
 * Quest tree: the current quest, never null, and the quests sorted in ascending order by id.
 */
public class TreeStore {
    public TreeMap<Integer, QuestData> quests;
    public QuestData current;

    public TreeStore() {
        super();
        this.current = new QuestData();
        this.quests = new TreeMap<>();
    }
}
