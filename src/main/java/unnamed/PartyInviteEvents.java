package unnamed;

/**
 * Receives party invitations: who invited the player, for the party window to answer.
 */
public class PartyInviteEvents {
    public static int inviterId;
    public static String inviterName;

    public static void onInvite(int id, String name) {
        inviterId = id;
        inviterName = name;
    }
}
