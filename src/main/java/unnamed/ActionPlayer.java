package unnamed;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

/**
 * Drives the player's homunculus or mercenary by its AI script (the data folder's AI\AI.lua, or
 * AI\USER_AI\AI.lua while /hoai is on): the script's AI function is called with the companion's
 * unit id each time the companion is played; the Java functions the script calls read decoder,
 * the frame of the companion in play.
 */
public class ActionPlayer {
    /** The AI script's state; null until a script is loaded. */
    public LuaState lua;
    /** The frame of the companion being played. */
    public DecoderState2 decoder;
    /** Which companion is played: HOM or MER. */
    public UnitType unitType;
    /** The /hoai setting the loaded script was read for; null until one was read or loaded. */
    public Boolean userAi;

    /**
     * Whether the entry can be used on the unit at once: an entry aimed at foes (flag 0x1) on a
     * monster or another player, an entry aimed at friends (flag 0x10) on a player.
     */
    public static boolean canPlace(CacheEntry entry, Actor target) {
        if ((entry.flags & 0x1) != 0) {
            return target.type == UnitType.MOB || target.type == UnitType.PC;
        }
        if ((entry.flags & 0x10) != 0) {
            return target.type == UnitType.PC;
        }
        return false;
    }

    /**
     * Makes the AI script's state: the standard libraries and the Java functions the script calls
     * (TraceAI, GetV, GetMsg, GetResMsg, Attack, Move, SkillGround), then runs the script. A script
     * that does not parse or fails throws LuaParseException and no state is kept.
     */
    public void load(byte[] script) throws LuaParseException {
        LuaState L = LuaStateFactory.newLuaState();
        L.openLibs();
        new TraceFunction(this, L).register("TraceAI");
        new LuaGetStat(this, L).register("GetV");
        new LuaTableFunction(this, L).register("GetMsg");
        new LuaTableFunction2(this, L).register("GetResMsg");
        new LuaFunctionWrapper(this, L).register("Attack");
        new LuaSetTileFunction(this, L).register("Move");
        new LuaRectFunction(this, L).register("SkillGround");
        this.lua = L;
        this.userAi = GlobalConfig.userAi;
        try {
            CoordinateSender.runScript(L, script);
        } catch (LuaParseException e) {
            this.lua = null;
            L.close();
            throw e;
        }
    }

    /**
     * Reads the AI script of the data folder for the /hoai setting: AI\USER_AI\AI.lua while
     * the user AI is on, else AI\AI.lua. A script that is missing or fails is logged, and the
     * companion is not played until the setting changes.
     */
    public void readScript() {
        if (this.lua != null) {
            this.lua.close();
            this.lua = null;
        }
        this.userAi = GlobalConfig.userAi;
        String path = GlobalConfig.userAi ? "AI\\USER_AI\\AI.lua" : "AI\\AI.lua";
        try {
            load(AppContext.sender.assetSource.read(path));
        } catch (LuaParseException | ResourceNotFoundException e) {
            DebugLog2.log(path + ": " + e.getMessage());
        }
    }

    public void setUnitType(UnitType type) {
        this.unitType = type;
    }

    /** Runs one step of the AI of the companion of the given kind. */
    public void play(UnitType type) {
        setUnitType(type);
        ActorState player = AppContext.session == null ? null : AppContext.session.player;
        if (player == null) return;
        DecoderState companion = type == UnitType.MER ? player.mercenary : player.homunculus;
        if (companion == null || companion.hero == null) return;
        if (this.userAi == null || this.userAi != GlobalConfig.userAi) readScript();
        LuaState L = this.lua;
        if (L == null) return;
        // The frame the companion's command was written to (BattleView: primary, secondary).
        this.decoder = type == UnitType.MER ? player.secondary : player.primary;
        L.getGlobal("AI");
        L.pushInteger(companion.hero.unitId);
        if (L.pcall(1, 0, 0) != 0) {
            DebugLog2.log("AI script failed: " + L.toString(-1));
            L.pop(1);
        }
    }
}
