package unnamed;

import java.util.ArrayList;

/**
 * The messages kept for a profile, oldest first.
 */
public class MessageLog {
    public final ProfileState profile;
    public final ArrayList<String> messages = new ArrayList<String>();

    public MessageLog(ProfileState profile) {
        this.profile = profile;
    }
}
