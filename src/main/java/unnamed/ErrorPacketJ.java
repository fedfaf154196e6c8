package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The world and session model of the running game: the local player's state, the units on the
 * map keyed by id, the loaded map and the session's lookups. InitTask makes one next to the
 * BattleView and AppContext publishes it under all its names (session, world, player, units,
 * errorPacket, ...). The fields below that are typed ErrorPacketJ are the same model read under
 * another name, and point back at this object.
 */
public class ErrorPacketJ {
    // The local player's state. Every name below is the same object.
    public ActorState actorState;
    public ActorState player;
    public ActorState localUnit;
    public ActorState playerState;
    public ActorState actor;
    public ActorState state;
    public ActorState baseActor;
    public ActorState playerUnit;
    public ActorState character;

    // This model under the names its sub-objects were read by.
    public ErrorPacketJ session = this;
    public ErrorPacketJ world = this;
    public ErrorPacketJ view = this;
    public ErrorPacketJ account = this;
    public ErrorPacketJ rules = this;
    public ErrorPacketJ actionHub = this;
    public ErrorPacketJ game = this;
    public ErrorPacketJ cache = this;
    public ErrorPacketJ data = this;
    public ErrorPacketJ ui = this;
    public ErrorPacketJ panels = this;
    public ErrorPacketJ info = this;
    public ErrorPacketJ settings = this;
    /** The activity's server list, whose owner is the server screen shown last. */
    public ServerList servers = AppContext.activity != null ? AppContext.activity.serverList : null;
    /** The sprite of the arrows shown over a unit whose speed changed. */
    public BaseUnit speeds;

    /** Units on the map, keyed by id. */
    public HashMap<Integer, Actor> actors = new HashMap<Integer, Actor>();

    // The session's lookups.
    public ResourceManager resources = ResourceManager.getInstance();
    public ResourceManager gameData = resources;
    public ResourceManager assets = resources;
    public StringTable strings = StringTable.instance;
    public ItemNameLookup names = resources.jobs;
    public ErrorPacketJ items = this;
    /** Item stacks of the session keyed by index. */
    public HashMap<Integer, ItemStack> stacks = new HashMap<Integer, ItemStack>();
    /** The state icons' descriptions by status id, as the icon loader read them. */
    public HashMap<Integer, SectionInfo> itemInfos = AppContext.resources != null && AppContext.resources.iconLoader != null
            ? AppContext.resources.iconLoader.sections : new HashMap<Integer, SectionInfo>();
    public int sceneId;
    public int gender;
    public SkillTree skillData = new SkillTree();
    public ActionList actionList;
    public String userName;
    public String name;
    public ServerType type;
    public ServerInfo current;
    public Object selectedCharacter;

    // The loaded map and what runs on it.
    public MapLoader map;
    public MapLoader mapLoader;
    public MapLoader loader;
    public MapActorView mapView;
    /** Plays the homunculus and mercenary by the data folder's AI script. */
    public ActionPlayer actionPlayer = new ActionPlayer();
    public ErrorPacketJ scene = this;
    public SceneTransformer transformer;
    public MapGrid grid;
    public ErrorPacketJ effectState = this;
    public ErrorPacketJ effectManager = this;
    /** Effects waiting to start, and the effects running on the map. */
    public LinkedList<Effect> effectQueue = new LinkedList<Effect>();
    public LinkedList<Effect> effects = new LinkedList<Effect>();
    public TrackList trackList = new TrackList();

    // Trading, the guild and the caches of this session.
    public TradeState trade;
    /** The vending cart: its item stacks, and its count and weight limits. */
    public ActorState cart = new ActorState();
    public int amount;
    public GuildInfo guild;
    public InventoryState inventory;
    public ProfileState profile;
    public EntryCache entryCache;
    public HashMap<Integer, StatusList> statusLists = AppContext.gameData != null ? AppContext.gameData.statuses : new HashMap<Integer, StatusList>();
    public HashMap<Integer, StatusList> statusMap = statusLists;
    public HashMap<Integer, ItemStack> itemMap = new HashMap<Integer, ItemStack>();
    /** The skill tree, once the server has sent it; null until then. */
    public Object skillInfo;
    public HashMap<Integer, UnitSprites> unitSprites = new HashMap<Integer, UnitSprites>();
    public HashMap<Integer, UnitSprites> tileSprites = new HashMap<Integer, UnitSprites>();
    /** The job names by job id, for the profile window's class label; null until loaded. */
    public NameTable itemNames;
    public Object pending;
    /** The signboards shown on the map. */
    public ArrayList<RecordInfo> signboards = new ArrayList<RecordInfo>();
    public int refreshState;

    /** Runs session work one job at a time, in order. */
    public GameExecutor executor;

    public ErrorPacketJ() {
    }

    /** Makes the given state the local player's, under every name it is read by. */
    public void setPlayer(ActorState state) {
        this.actorState = state;
        this.player = state;
        this.localUnit = state;
        this.playerState = state;
        this.skillData.tertiary = state != null ? state.entryCache : null;
        this.actor = state;
        this.state = state;
        this.baseActor = state;
        this.playerUnit = state;
        this.character = state;
        AppContext.game.state = state;
        if (state != null) {
            // The session's item maps are the player's inventory, by inventory index, and its
            // inventory state (name, positions, expulsions...) is that of the player's guild.
            this.stacks = state.items;
            this.itemMap = state.items;
            this.inventory = state.guild.inventory;
            this.actors.put(state.id, state);
            state.actionPlayer = this.actionPlayer;
            // the character's name, which the hotkeys are saved under
            this.name = state.name;
        }
    }

    /** The unit with this id, or null when it is not on the map. */
    public Actor findActor(int id) {
        return this.actors.get(id);
    }

    public Actor getActor(int id) {
        return findActor(id);
    }

    public Actor findById(int id) {
        return findActor(id);
    }

    public Actor get(int id) {
        return findActor(id);
    }

    /** The player unit with this id, or null when there is none or it is not a player. */
    public PlayerUnit getUnit(int id) {
        Actor actor = findActor(id);
        return actor instanceof PlayerUnit ? (PlayerUnit) actor : null;
    }

    public PlayerUnit getPlayer(int id) {
        return getUnit(id);
    }

    public PlayerUnit findUnit(int id) {
        return getUnit(id);
    }

    /** Hands work to the session's executor, or runs it here when there is none. */
    public void submit(Runnable task) {
        if (this.executor != null) {
            this.executor.execute(task);
        } else {
            task.run();
        }
    }

    // Junk-branch members: the plainest body their names imply.
    public int order;
    public int lastReport;

    public void setOrder(int order) {
        this.order = order;
    }

    public void report(int code) {
        this.lastReport = code;
    }

    public void fail(byte code, byte reason) {
        this.lastReport = code;
    }
}
