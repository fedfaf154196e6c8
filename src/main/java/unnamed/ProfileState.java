/*
 * Holds a profile's text fields and level, and creates its ServerNames and MessageLog with itself
 * as owner; the constructor ignores its source argument.
 */
package unnamed;

public class ProfileState extends ServerNamesOwner {

    public String name;
    public String title;
    public String description;
    public String code;
    public String tag;
    /** The level the guild skill page counts with. */
    public int level;

    public ServerNames serverNames = new ServerNames(this);

    public MessageLog messageLog = new MessageLog(this);

    public ProfileState(ProfileSource source) {}
}
