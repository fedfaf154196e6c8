package unnamed;

public class ServerNames {
    public String defaultName;
    public String summonerName;
    public String title;
    public String guildName;
    public String motto;

    public ServerNames(ServerNamesOwner owner) {
    }

    /**
     * @param type type of name to return
     * @return the summoner name for {@link ImageKey#SUMMONER}, otherwise the guild name
     */
    public String nameFor(ImageKey type) {
        // Any other key, including null, falls through to the guild name.
        return type == ImageKey.SUMMONER
                ? summonerName
                : guildName;
    }
}
