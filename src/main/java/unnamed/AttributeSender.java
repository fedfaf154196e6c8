package unnamed;

/**
 * Applies an action between two units (0x8A, 0x8C8): the source turns to the target and plays
 * its attack; the target plays being hit and shows the damage, unless it was nothing; the
 * target's hit points drop by the damage when they are known. The handlers hand on the fields as
 * they read them, the tick left out: the source's attack time, the target's hit time, the damage,
 * the hits, the type and the second damage.
 */
public class AttributeSender {
    public static void update(int sourceId, int targetId, int sourceSpeed, int targetSpeed, int damage,
                              int hits, int type, int damage2) {
        ErrorPacketJ world = AppContext.world;
        BattleView battle = AppContext.battle;
        if (world == null) {
            return;
        }
        Actor source = world.findActor(sourceId);
        Actor target = world.findActor(targetId);
        if (source instanceof PlayerUnit && target != null) {
            ((PlayerUnit) source).faceTo(target);
        }
        long now = System.currentTimeMillis();
        if (battle != null) {
            MapActorView sourceView = battle.getActorView(sourceId);
            if (sourceView != null) {
                sourceView.setAction(Callback.ATK1, now);
            }
            MapActorView targetView = battle.getActorView(targetId);
            if (targetView != null && damage + damage2 > 0) {
                targetView.setAction(Callback.TAKEDAMAGE, now + sourceSpeed);
                // the damage rises over the target as a skill's does (TickTask)
                world.effects.add(new Effect(damage + damage2, targetView, now + sourceSpeed, 1, false));
            }
        }
        if (target != null && target.maxHp > 0) {
            target.hp = Math.max(0, target.hp - damage - damage2);
        }
    }
}
