package unnamed;

/**
 * Holds its group name.
 */
public class DrawableGroup {
    public String groupName;

    public String getGroupName() {
        return groupName;
    }
}
