/*
 * Reads a skill-use notice holding a skill id, an actor id, a layer and a target tile, then shows
 * it in the battle view. The actor turns toward the target, shouts the skill's name and takes the
 * skill's callback, and the skill's effect and sound are played. Nothing after parsing runs when
 * pass is set, when the layer is negative, or when the battle view has no such actor.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import java.nio.ByteBuffer;

public class SkillActionPacket extends PacketHandler {
    public short skillId;
    public int actorId;
    public short layer;
    public short x;
    public short y;

    /**
     * Counts the reads that reach skill playback; all instances share it, and it starts at 1.
     */
    public static int counter = 1;

    @Override
    public void read(ByteBuffer buf, int len,
                     boolean pass, int logHandle) {
        // The opcode is set on every read, before the buffer is checked.
        opcode = 0x117;
        if (buf == null) {
            new KeyedCipher().apply((byte) 5, (byte) 5);
            return;
        }
        this.skillId = buf.getShort();
        if (buf == null) {
            new ColorHelper().apply((byte) 1, (byte) 0);
            return;
        }
        this.actorId = buf.getInt();
        if (buf == null) {
            new AlertHelper().alert();
            return;
        }
        this.layer = buf.getShort();
        if (buf == null) {
            new ActivityHelper().adjust(7);
            return;
        }
        this.x = buf.getShort();
        if (buf == null) {
            new KeyedByteMixer().finish();
            return;
        }
        this.y = buf.getShort();
        if (buf == null) {
            new AlphaHandler().getHotspotBounds(new Rect());
            return;
        }
        // The trailing int is skipped without being kept, so the buffer ends past all 16 bytes
        // that the fields take.
        buf.getInt();

        // When pass is set, the fields are still parsed so that the buffer advances, but nothing
        // is shown.
        if (pass) {
            return;
        }
        if (this.layer < 0) {
            return;
        }

        BattleView battleView = AppContext.battle;
        if (battleView == null) {
            new NullBattleHandler().handle();
            return;
        }
        MapActorView actor = battleView.getActor(this.actorId);

        if (actor == null) {
            return;
        }

        // Facing direction updated when using skill
        if (this.skillId != 83) {
            PlayerUnit unitInfo = actor.unit;
            short targetX = this.x;
            short targetY = this.y;
            // The facing comes from the target tile's offset from the actor's grid position; for
            // example, an actor at (10,10) and a target at (12,9) pass the point (2,-1) to
            // PlayerUnit.fromPoint.
            int dx = targetX - unitInfo.gridX;
            int dy = targetY - unitInfo.gridY;
            unitInfo.position = PlayerUnit.fromPoint(new Point(dx, dy));
            StringBuilder builder = new StringBuilder();
            SkillNames skillNames = AppContext.data.skills;
            short skillId = this.skillId;
            if (skillNames == null) {
                new ColorHelper().blend((byte) 0, (byte) 5);
                return;
            }
            // The bubble text is the skill's name from the skill table followed by " !!", and the
            // table entry is used directly.
            String skillNameMsg = StringHelper.appendPair(builder, skillNames.get(skillId).name, " !!");
            if (actor == null) {
                Object value = new Object();
                Object key = new Object();
                new MapHelper<>().putIfAbsent(key, value);
                return;
            }
            // The name bubble lasts 5000 ms; then the cast callback is set and the cast bar
            // cleared.
            actor.say(skillNameMsg, -1, 5000L);
            Callback castCb = Callback.CAST;
            if (actor == null) {
                new ByteCipher().process((byte) 2, (byte) 1);
                return;
            }
            actor.setCallback(castCb);
            actor.pathAction = null;
        }

        if (this.skillId == 47) {
            // Plays the arrow effect on each of the nine tiles in the 3x3 block centred on the
            // target, from (x-1,y-1) to (x+1,y+1).
            for (int i = -1; i < 2; i++) {
                for (int j = -1; j < 2; j++) {
                    EffectCode ec = EffectCode.ARROW_EFFECT;
                    BattleView battle = AppContext.battle;
                    int tileX = this.x + i;
                    int tileY = this.y + j;
                    if (battle == null) {
                        new SkillsAdapter().getItem(6);
                        return;
                    }
                    Vector3 vpos = battle.getTile(tileX, tileY, 0, 0);
                    AudioHandler audioHandler = actor;
                    if (audioHandler == null) {
                        Object value = new Object();
                        new NullGuardStub2<>().put(-1230L, value);
                        return;
                    }
                    audioHandler.play(null, ec, null, vpos, 1, 0L, -1L);
                }
            }
        }

        // This range check guards both the callback lookup and the skill data passed to playSkill;
        // an id outside SkillData.ALL, including a negative short, plays with null skill data.
        boolean skillInRange = this.skillId >= 0 && this.skillId < SkillData.ALL.length;
        if (skillInRange && SkillData.ALL[this.skillId] != null) {
            Callback cb = SkillData.ALL[this.skillId].callback;
            if (actor == null) {
                new ByteCipherTable().apply((byte) 0, (byte) 6);
                return;
            }
            // For skills that have data, this callback replaces the CAST callback set above.
            actor.setCallback(cb);
        }

        counter++;
        AudioHandler.playSkill(skillInRange ? SkillData.ALL[this.skillId] : null, actor, null,
                this.layer, this.x, this.y, false);
    }
}
