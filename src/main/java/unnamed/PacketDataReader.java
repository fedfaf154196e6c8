package unnamed;

import java.nio.ByteBuffer;

/**
 * Body layout: one skipped byte, a kind byte, a target id int and a value int, read in that order.
 */
public class PacketDataReader extends BasePacket2 {
    /** The homunculus's info (0x0230). */
    @Override
    public short opcode() {
        return 0x0230;
    }

    @Override
    public void readBody(ByteBuffer src, int idx, boolean packetExists, int len) {
        // Each read advances the buffer position, so these reads must keep this order.
        src.get();
        if (src == null) {
            new PacketQueue().drain();
            return;
        }
        this.kind = src.get();
        if (src == null) {
            new IdleTask().run();
            return;
        }
        this.targetId = src.getInt();
        if (src == null) {
            new TransformGroup().setTranslateY(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        this.value = src.getInt();
        // When packetExists is true, only the fields are read and the session is left unchanged.
        if (packetExists) {
            return;
        }
        ActorState actorState = GameContext.session.actorState;

        // The decoder state is created on first use and reused afterwards.
        if (actorState.decoderState == null) {
            actorState.decoderState = new DecoderState2(actorState);
        }

        ErrorPacketJ session = GameContext.session;
        FontTableHeader fontTable = session.actorState.decoderState.fontTable;
        // The target id also becomes the font table's font index, even when no actor is found.
        int fontIndex = fontTable.fontIndex = this.targetId;
        if (session == null) {
            new SlotAdapter().getItem(-8);
            return;
        }
        Actor actor = session.findActor(fontIndex);
        if (actor != null) {
            DecoderState2 decoderState = GameContext.session.actorState.decoderState;
            int kindId = actor.kindId;
            int[] ids = GameEnumTables.getIds();
            // Stays 0 if no id matches, and is then replaced by 1 below.
            int tableId = 0;
            // First table id whose kind matches the actor
            for (int id : ids) {
                if (kindId == GameEnumTables.idOf(id)) {
                    tableId = id;
                    break;
                }
            }

            decoderState.tableId = tableId;
            DecoderState2 currentState = GameContext.session.actorState.decoderState;
            if (currentState.tableId == 0) {
                currentState.tableId = 1;
            }
        }
        // Kind 1 sets the width, kind 2 sets the height, and any other kind changes neither. The
        // value is cut to 16 bits, so 70000 becomes 4464.
        byte code = this.kind;
        if (code != 1) {
            if (code == 2) {
                fontTable.fontHeight = (short) this.value;
            }
        } else {
            fontTable.fontWidth = (short) this.value;
        }
        // Kind 0 names the player's homunculus: its status (0x9F7) and window find it as
        // decoder.hero, the map menu, the AI and the hotkeys as homunculus and primary.
        if (code == 0) {
            if (actorState.decoder == null) actorState.decoder = new DecoderState2(actorState);
            if (actorState.decoder.hero == null) actorState.decoder.hero = new HeroStatus(actorState);
            actorState.decoder.hero.unitId = this.targetId;
            if (actorState.homunculus == null) {
                actorState.homunculus = new DecoderState(null);
                actorState.homunculus.skills = new EntryCache(actorState);
                actorState.homunculus.header = new UnitInfo(actorState);
                // Its skills as the skill window lists them in mode 2.
                session.skillData.primary = new SkillSet(actorState.homunculus.skills);
            }
            actorState.homunculus.hero = actorState.homunculus.stats = actorState.decoder.hero;
            actorState.homunculus.header.id = this.targetId;
            if (actorState.primary == null) actorState.primary = new DecoderState2(actorState);
            actorState.primary.key.id = this.targetId;
            actorState.primary.actor = actorState;
        }
        // Kinds 1 and 2 are its intimacy and hunger, which the window reads from the hero, where
        // 0x9F7 writes them.
        if (actorState.decoder != null && actorState.decoder.hero != null) {
            if (code == 1) actorState.decoder.hero.skillId = fontTable.fontWidth;
            if (code == 2) actorState.decoder.hero.hunger = fontTable.fontHeight;
        }
        HomunStatusActivity homunStatus = GameContext.activity.screen.homunStatus;
        if (homunStatus == null) {
            new EffectQueue().dequeue(-1);
            return;
        }
        homunStatus.refresh();
    }
}
