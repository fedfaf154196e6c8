package unnamed;

/**
 * What the client shows for a quest: its title, group, image name and two texts (summary and
 * description).
 */
public class QuestData {
    public String title;
    public String group;
    public String image;
    public String[] texts = new String[2];
}
