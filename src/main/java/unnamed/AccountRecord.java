package unnamed;

/**
 * Nothing is set from the constructor argument, so fields start null and zero.
 */
public class AccountRecord {
    public String username;
    public String password;
    public String token;
    /** The name the account is shown under. */
    public String nickname;
    public int level;
    /** The player unit of the NPC last talked to. */
    public int playerId;

    public AccountRecord(GameContext gameContext) {
    }
}
