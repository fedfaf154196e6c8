package unnamed;

/**
 * Receives the party's member list (0xA44, 0xAE5) and keeps the party's name and members for the
 * party window.
 */
public class PartyEvents {
    public static String partyName;
    public static MemberInfo[] members = new MemberInfo[0];

    public static void onMemberList(String name, MemberInfo[] list) {
        partyName = name;
        members = list;
    }
}
