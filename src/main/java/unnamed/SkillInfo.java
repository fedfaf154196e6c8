package unnamed;

/**
 * What the skill tables tell of one skill: its name, its icon and the path of the icon image.
 */
public class SkillInfo {
    public int id;
    public String name;
    public int iconId;
    public String path;
}
