package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One game server of the server list, with the client configuration it needs (from
 * clientinfo.xml): where to connect, which protocol version and packet layouts it speaks, where its
 * client data is downloaded from, and which parts of the interface it hides. The same
 * configuration is read as AppContext.serverInfo, config, settings, client and protocol; a second
 * ServerInfo (AppContext.state.current) holds the map server the player is on.
 */
public class ServerInfo {
    // Name and addresses.
    public String name;
    public String serverName;
    public String address;
    public String host;
    public String ip;
    public String hostname;
    public int port;
    public int defaultPort;
    /** The map path when this is the current map server. */
    public String path;
    /** Ping status text in the server list. */
    public String status;
    public CountryCode[] countries = new CountryCode[0];
    /** Added to the measured ping when it is shown. */
    public int extraMs;
    public ServerType type;
    public ServerType serverType;
    public String apiKey;
    public String homeUrl;
    public String url;
    /** Account ids of the game masters; their actors and chat are highlighted. */
    public HashSet<Integer> gameMasters = new HashSet<Integer>();

    // Client data.
    public String baseUrl;
    public String remoteBaseUrl;
    public String dataIniName;
    public ArrayList<String> fileNames = new ArrayList<String>();
    public ArrayList<ServerEntry2> serverEntries = new ArrayList<ServerEntry2>();
    public String questPath;
    public int quality;
    public int backgroundIndex;

    // Protocol.
    public int version;
    public int clientVersion;
    public int protocolVersion;
    public int sdkVersion;
    public int defaultVersion;
    public int platform;
    public int mode;
    public int fastMode;
    public int controlMode;
    public int headerDecoder;
    public int headerFormat;
    public boolean isNewVersion;
    public boolean isLegacy;
    public boolean legacyMode;
    public boolean hasPrefixByte;
    public boolean hasLeadByte;
    public boolean hasExtra;
    public boolean useLongIds;
    public boolean longIds;
    public boolean longCounts;
    public boolean longUnitId;
    public boolean largeIds;
    public boolean wideIds;
    /** The packet variants the server takes: the alternate response layouts, and the extra handler. */
    public boolean isAlternate;
    public boolean hasFeature;
    public boolean wideFields;
    public boolean wideHeader;
    public boolean compact;
    public boolean compactIds;
    public boolean compressed;
    public boolean extended;
    public boolean extendedFields;
    public boolean extraArray;
    public boolean useIds;
    public boolean useInt;
    public boolean useLegacyHeader;
    public boolean useTilde;
    public boolean bonusEnabled;
    public boolean skipEnabled;
    public boolean itemSourceEnabled;
    public boolean luaEnabled;
    public boolean newCreate;
    public boolean forceShowRaces;
    public boolean isPremium;

    // Interface and state.
    public boolean enabled = true;
    public boolean disabled;
    public boolean offline;
    public boolean hideMenu2;
    public boolean hideMenu9;
    public boolean hideExtra;
    public boolean ignoreMissingSprites;
    public boolean flag;
    public boolean debug;
    public boolean debugMode;
    public boolean verbose;

    /** True when the account id belongs to a game master. */
    public boolean isGameMaster(int accountId) {
        return gameMasters.contains(accountId);
    }

    public boolean isHighlighted(int accountId) {
        return isGameMaster(accountId);
    }
}
