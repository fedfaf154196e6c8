/*
 * Runs one delayed hit against a map view. It adds the hit effect to the world list, fires the
 * target's TAKEDAMAGE event, plays a hit animation and stores the damage. For a PC actor it plays
 * a sound named after the tile under the PC. When a chain effect id is set, it posts a follow-up
 * HitEventRunnable 250 ms later on the activity handler. Each null guard runs its check and
 * returns, which skips every later step.
 */
package unnamed;

import android.os.Handler;

import java.util.LinkedList;

public class DelayedHitTask implements Runnable {
    public final MapActorView target;
    public final long time;
    public final int chainEffectId;
    public final MapActorView source;
    public final Actor actor;
    public final PlayerUnit player;
    public final int effectId;
    public final int attackType;
    public final int damage;
    public DelayedHitTask(int attackType, int id, MapActorView target,
        long time, int chainEffectId, MapActorView source,
        int dmg, Actor actor, PlayerUnit player) {
      this.attackType = attackType; this.effectId = id;
      this.target = target; this.time = time; this.chainEffectId = chainEffectId;
      this.source = source;
      this.damage = dmg; this.actor = actor; this.player = player;
    }
    @Override
    public void run() {
        // Attack types 11 and 14 give four hits and all others give one. The hit count picks the
        // effect count, HIT2 or HIT1, and the count the chain reuses.
        final boolean isRepeatedAttack = attackType == 11 || attackType == 14;
        Effect effect;
        if(isRepeatedAttack) effect = new Effect(effectId, target, time, 4, chainEffectId>0);
        else effect = new Effect(effectId, target, time, 1, chainEffectId>0);
        LinkedList<Effect>  effects = Globals.world.effects;
        // With no effect list nothing else runs, so there is no damage event, sound or chain.
        if(effects==null) {
            new EffectListGuard().check();
            return;
        }
        effects.add(effect);
        final int hits;
        if(target==null) {
            new TargetGuard().check((byte) 5, (byte) 3);
            return;
        }
        target.applyEvent(Callback.TAKEDAMAGE, time);
        hits = isRepeatedAttack?4:1;
        int damage = this.damage;
        if(target==null) {
            new ViewGuard().check(5);
            return;
        }
        target.playEffect(source, 
            hits==4?EffectCode.HIT2:EffectCode.HIT1, null, null, 1, 0L, -1L);
        // Damage of zero or less leaves the target's earlier damage value unchanged.
        if(damage>0) target.damage = damage;
        if(actor.type==UnitType.PC) {
            final PcUnit pc = (PcUnit)actor;
            final ImageSource image = Globals.imageSource;
            final int x = pc.x; final int y = pc.y;
            if(image==null) {
                new IconDrawable().setDither(false);
                return;
            }
            final ItemSource item = image.itemSource;
            // The sound is looked up by the type of the tile at the PC's x and y.
            final int id = TileUtil.tileType(image.tileAt(x,y));
            if(item==null) {
                new ItemSourceGuard().check((byte) 6, (byte) 2);
                return;
            }
            final String sound = item.nameOf(id);
            // A null name only skips the sound, and the chain step still runs.
            if(sound!=null) {
                final SoundPlayer soundPlayer = Globals.soundPlayer;
                if(soundPlayer==null) {
                    new SoundGuard().check((byte) 3, (byte) 6);
                    return;
                }
                soundPlayer.play(sound, 1.f);
            }
        }
        if(chainEffectId>0) {
            // The chain starts at time + 250, matching the 250 ms post delay below.
            final Effect chainEffect = new Effect(chainEffectId, target, time+250, hits, true);
            final ActivityHelper activity = Globals.activity;
            final HitEventRunnable hitEvent = new HitEventRunnable(this, chainEffect, hits);
            final Handler handler = activity.handler;
            // Without a handler the chain effect is built but never scheduled.
            if(handler!=null) {
                final ActivityTask task = new ActivityTask(activity, hitEvent);
                if(handler==null) {
                    new HandlerGuard().check((byte) 1, (byte) 5);
                    return;
                }
                handler.postDelayed(task, 250);
            }
        }
    }
}
