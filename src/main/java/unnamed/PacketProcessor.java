/*
 * Handles a skill-action packet. It reads the skill, the actor ids, timing, damage and hit fields,
 * then maps a response byte through ProtocolUtils' table to a payload length whose ActionTable
 * kind must be 4, 5, 6, 8 or 9. It then looks up the player unit and battle actors, lets the
 * player run the action, shows a message on non-mob targets, and applies the skill callback. For
 * four skills it pulls the mob toward the source, then calls playSkill and sets the skill effect.
 * Finally it schedules one TickTask per hit on the activity handler.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;

import androidx.core.graphics.drawable.IconCompat;
import androidx.startup.InitializationProvider;

import java.nio.ByteBuffer;

public class PacketProcessor extends PacketHandler
{
    @Override
    public void handle(ByteBuffer buf, int length, boolean isEncrypted, int fd)
    {
        this.opcode = 478;
        if (buf == null)
        {
            new InitializationProvider().onCreate();
            return;
        }

        // Fields are read in a fixed order: one short, six ints, two shorts and one byte, which
        // makes 2 + 24 + 4 + 1 = 31 bytes.
        short skillId = buf.getShort();
        if (buf == null)
        {
            Point out = new Point();
            new OffsetPoint().offset(out);
            return;
        }

        int targetGid = buf.getInt();
        if (buf == null)
        {
            new ByteBlender().mix((byte) 5, (byte) 2);
            return;
        }

        int srcGid = buf.getInt();
        if (buf == null)
        {
            new IconCompat().toString();
            return;
        }

        int delayMs = buf.getInt();
        if (buf == null)
        {
            new PlaylistSection().fillSelection(-3, true);
            return;
        }

        int damage = buf.getInt();
        if (buf == null)
        {
            new ScrambleCipher().shuffle((byte) 1, (byte) 5);
            return;
        }

        int enemyOrFlag = buf.getInt();
        if (buf == null)
        {
            new PlaylistSection().fillSelection(-3, true);
            return;
        }

        int splashCount = buf.getInt();
        if (buf == null)
        {
            Rect out = new Rect();
            new AlphaHandler().onBoundsChange(out);
            return;
        }

        short level = buf.getShort();
        if (buf == null)
        {
            new QuestListActivity().run();
            return;
        }

        short hits = buf.getShort();
        if (buf == null)
        {
            new ConfigHolder().init();
            return;
        }

        byte resp = buf.get();
        // An encrypted packet is read in full, but nothing is applied.
        if (isEncrypted)
        {
            return;
        }

        // Bytes are signed, so response values above 127 arrive negative and are dropped here
        // along with values past the table's end.
        if (resp < 0 || resp >= ProtocolUtils.getTable().length)
        {
            return;
        }

        int payloadLen = ProtocolUtils.getTable()[resp];
        int kind = ActionTable.kindOf(payloadLen);

        if (kind != 4 && kind != 5 && kind != 6 && kind != 8 && kind != 9)
        {
            return;
        }

        // A payload length of 6 marks a damage-only action. It skips onAction, the message, the
        // callback and the delay block below, skips the skill effect, and is passed on to each
        // TickTask.
        boolean isDamage = (payloadLen == 6);

        PlayerRegistry pm = AppContext.playerRegistry;
        if (pm == null)
        {
            new ArrayHelper().newArray(-6);
            return;
        }

        // The player unit is looked up by targetGid, and target below also uses targetGid, while
        // the actor src2 comes from srcGid.
        PlayerUnit src = pm.getPlayer(targetGid);
        // Ids below 0, at or above 13000, or past the SkillData table end the packet; for example,
        // id 13000 always returns here.
        if (skillId < 0 || skillId >= 13000 || skillId >= SkillData.all.length)
        {
            return;
        }
        SkillData skill = SkillData.all[skillId];

        BattleView battle = AppContext.battle;
        if (battle == null)
        {
            new DataCipher().scramble((byte) 3, (byte) 2);
            return;
        }

        MapActorView src2 = battle.getActor(srcGid);

        MapActorView target;
        PlayerUnit unit3;
        int estimatedTime;

        // Without a player unit there is no target actor and a delay of 0. Execution still reaches
        // playSkill and, when splashCount and src2 allow it, the hit scheduling.
        if (src == null)
        {
            unit3 = src;
            target = null;
            estimatedTime = 0;
        }
        else
        {
            BattleView battle2 = AppContext.battle;
            if (battle2 == null)
            {
                new BattleViewGuard().trigger();
                return;
            }

            target = battle2.getActor(targetGid);
            if (target == null || isDamage)
            {
                unit3 = src;
                estimatedTime = 0;
            }
            else
            {
                // cur is the shared timestamp given to onAction and applyCallback, and it is the
                // base of the arrow effect's start time.
                long cur = System.currentTimeMillis();
                unit3 = src;
                if (src == null)
                {
                    new SceneDrawState().clone();
                    return;
                }

                src.onAction(skillId, level, srcGid, null, damage, enemyOrFlag, splashCount, hits, cur);

                String logTail = " !!";
                // For non-mob targets, the skill's table text followed by " !!" is shown on the
                // target; for example, the text "Heal" shows "Heal !!".
                if (target.actor.type != UnitType.MOB)
                {
                    StringBuilder sb = new StringBuilder();
                    TextTable tt = AppContext.data.tables.textTable;
                    if (tt == null)
                    {
                        new TransformGroup().setPivotY(Float.intBitsToFloat(0xfffffffc));
                        return;
                    }

                    String line = tt.getText(skillId);
                    if (sb == null)
                    {
                        new GuildMemberAdapter().getItemId(4);
                        return;
                    }

                    sb.append(line);
                    if (sb == null)
                    {
                        new ItemEquipPacket().getId();
                        return;
                    }

                    sb.append(logTail);
                    if (sb == null)
                    {
                        new ByteCombiner().combine((byte) 2, (byte) 4);
                        return;
                    }

                    String text = sb.toString();
                    if (target == null)
                    {
                        Object go = new Object();
                        new CompositeKey().equals(go);
                        return;
                    }

                    target.showMessage(text, -1, 5000L);
                }

                // The target actor's own target is cleared before the callback is applied. A skill
                // missing from the table falls back to Callback.CAST.
                target.target = null;
                Callback cb;
                if (skill == null)
                {
                    cb = Callback.CAST;
                }
                else
                {
                    cb = skill.callback;
                }

                if (target == null)
                {
                    new ByteCombiner().mix((byte) 0, (byte) 2);
                    return;
                }

                target.applyCallback(cb, cur);

                if (damage > 0)
                {
                    if (target == null)
                    {
                        new ByteHelper().shuffle((byte) 6, (byte) 1);
                        return;
                    }

                    // A negative delay from getDelay is turned positive and also plays an arrow
                    // effect from src2. For example, -300 gives estimatedTime 300 and an arrow
                    // starting at cur + 300.
                    estimatedTime = target.getDelay(damage, true);
                    if (estimatedTime < 0)
                    {
                        estimatedTime = -estimatedTime;

                        EffectCode arrowEffect = EffectCode.ARROW_EFFECT;
                        int level2 = src.level;
                        long startTime = cur + estimatedTime;

                        AudioHandler bridge = target;
                        if (bridge == null)
                        {
                            new DecoyFive().scramble((byte) 1, (byte) 7);
                            return;
                        }

                        bridge.playEffect(src2, arrowEffect, null, null, level2, startTime, -1L);
                    }
                }
                else
                {
                    estimatedTime = 0;
                }
            }
        }

        // For skill ids 129, 381, 2243 and 2244, the target's mob is pulled toward src2. Its speed
        // becomes 0, its frame becomes 16 for kind 2 and 8 otherwise, and its target becomes a
        // tenth of the vector from the mob to src2.
        if ((skillId == 129 || skillId == 381 || skillId == 2243 || skillId == 2244)
                && target != null
                && target.mob != null
                && src2 != null)
        {
            MobEntity mob = target.mob;
            mob.pending = src2;
            mob.lastTime = System.currentTimeMillis();
            mob.speed = 0.0F;

            int stepSize;
            if (mob.kind == 2)
            {
                stepSize = 16;
            }
            else
            {
                stepSize = 8;
            }
            mob.frameIndex = stepSize;

            if (mob == null)
            {
                new ByteHelper().mix((byte) 7, (byte) 0);
                return;
            }
            mob.setFrame(stepSize);

            Vector3 dir = new Vector3(src2.position);
            Vector3 mobPos = mob.position;
            if (dir == null)
            {
                new ScrambleCipher().mask((byte) 3, (byte) 5);
                return;
            }

            dir.subtract(mobPos);
            if (dir == null)
            {
                int[] arr = new int[1];
                new AlphaHandler().onStateChange(arr);
                return;
            }

            dir.scale(0.1F);
            mob.target = dir;
        }

        // Reached on every path that gets past the lookups, even when target or skill is null.
        AudioHandler.playSkill(skill, target, src2, level, 0, 0, true);

        if (!isDamage && skill != null && skill.effect != null)
        {
            EffectCode effect = skill.effect;
            if (target != null)
            {
                if (target == null)
                {
                    new NullPetDataGuard().guard(-6);
                    return;
                }
                target.setEffect(effect);
            }
        }

        // No hits are scheduled when splashCount is 0 or there is no source actor.
        if (splashCount == 0 || src2 == null)
        {
            return;
        }

        // Hits are posted on the handler, in milliseconds, at estimatedTime plus i times 200, or
        // 280 for skill 56. For example, a delay of 300 with 3 hits gives 300, 500 and 700, or
        // 300, 580 and 860 for skill 56.
        int baseBlend = 200;
        if (skillId == 56)
        {
            baseBlend = 280;
        }

        int totalHits = estimatedTime;
        for (int i = 0; i < hits; i++)
        {
            // Only the TickTask for the first hit is flagged as first.
            boolean isFirst = (i == 0);
            ActivityHelper ah = AppContext.activityHelper;

            TickTask task = new TickTask(
                    this,
                    splashCount,
                    hits,
                    src2,
                    payloadLen,
                    delayMs,
                    enemyOrFlag,
                    skillId,
                    skill,
                    isDamage,
                    isFirst,
                    target,
                    level,
                    unit3
            );

            long taskDelay = i * baseBlend + totalHits;
            Handler handler = ah.handler;
            // With no handler, that hit is dropped and the loop goes on to the next one.
            if (handler != null)
            {
                SafeRunnable sr = new SafeRunnable(ah, task);
                if (handler == null)
                {
                    new PaintHelper().getTrimPathStart();
                    return;
                }

                handler.postDelayed(sr, taskDelay);
            }
        }
    }
}
