package unnamed;


import java.util.HashMap;

/**
 * The local player's state: its unit on the map plus what only the owner knows: items and
 * inventory, storage, skills and cooldowns, homunculus, mercenary and pet, the stat window's
 * values, and the actions waiting on the server. StatusPacketHandler and the item and skill
 * packets fill it; the windows read it. ErrorPacketJ holds it under its player names.
 */
public class ActorState extends PcUnit {
    public String displayName;
    /** The session's strings, as the player's windows read them. */
    public StringTable strings;
    public String label;
    public int playerId;
    public int characterId;
    public int mapId;
    public int mode;
    public int index;
    public int gender;

    // Items, by the keys each window reads them with.
    public HashMap<Integer, ItemStack> items = new HashMap<Integer, ItemStack>();
    public HashMap<Integer, ItemStack> itemMap = items;
    public HashMap<Integer, ItemStack> itemsById = items;
    public HashMap<Integer, ItemStack> itemsByKey = items;
    public HashMap<Integer, ItemStack> backpack = items;
    public HashMap<Integer, ItemData> storageItems = new HashMap<Integer, ItemData>();
    public ItemRecord[] equipped = new ItemRecord[0];
    public ItemRecord[] records = new ItemRecord[0];
    public Inventory inventory;
    public SlotTable2 slotTable;
    public SlotTable2 slots;
    /** The player's skills, by id, under the names they are read by. */
    public EntryCache entryCache = new EntryCache(this);
    public EntryCache entries = entryCache;
    public EntryBucket bucket;
    public EntryBucket pending;
    public int pendingSlot = -1;
    public int pendingIndex;
    public int selectedId;
    public int myPoint = -1;
    public int zeny;
    public int gold;
    public int balance;
    public int weight;
    public int maxWeight;
    /** How many stacks the cart holds at most. */
    public int capacity;

    // Skills and the decoders of skills in progress.
    public DecoderState2 decoder;
    public DecoderState2 decoderState;
    public DecoderState2 primary;
    public DecoderState2 secondary;
    public DecoderState2 skill;
    public DecoderState2 altSkill;
    public SkillList tempSkills;
    public SkillList skillSet;
    public int skillPoints;
    public HashMap<ItemKey, CooldownEntry> cooldowns = new HashMap<ItemKey, CooldownEntry>();
    public int cooldown;
    public SettingList buffs = new SettingList();
    public HashMap<IconRegistry, RenderState3> iconMap = spriteEffect;

    // Companions.
    public DecoderState homunculus;
    public DecoderState mercenary;
    public PetState pet;
    public ActionPlayer actionPlayer;
    public int actionPlayerId;

    // What the player is doing and aiming at.
    public MapInstance pendingAction;
    public Actor pendingTarget;
    public Actor target;
    public boolean busy;
    public short step;
    public int sprite;
    public int spriteId;
    public EntryCache cache = entryCache;
    public GuildInfo guild = new GuildInfo();
    public ProfileState profile;
    public Object chatRoom;

    // Levels, experience and the stat window.
    public int baseLevel;
    public int baseLv;
    public int lastLevel;
    public long baseExp;
    public long baseExpMax;
    public long jobExp;
    public long jobExpMax;
    public int mp;
    public int baseValue;
    public int current;
    public int limit1, limit2, limit3, limit4, limit5, limit6;
    public int baseA, bonusA, baseB, bonusB, baseC, bonusC, baseD, bonusD, baseE, bonusE, baseF, bonusF;
    public int attackBase, attackBonus, defBase, defBonus, hitBase, hitBonus, critBase, critBonus;
    public int extra;
    public int mapX, mapY, cursorX, cursorY;
    public int visible;

    // Status values by the server's parameter number.
    public int stat9, stat13, stat14, stat15, stat16, stat17, stat18, stat20, stat22, stat23,
            stat24, stat25, stat32, stat33, stat34, stat35, stat36, stat37, stat41, stat42, stat43,
            stat44, stat45, stat46, stat47, stat48, stat49, stat50, stat51, stat52, stat53, stat59;
    public Object stat21;

    public ActorState() {
        this.type = UnitType.PC;
        this.unitType = UnitType.PC;
        this.kind = UnitType.PC;
    }
}
