package unnamed;

/**
 * The quest list window as the quest packets see it: it can be told to show the quests again.
 */
public interface QuestListView {
    void refresh();
}
