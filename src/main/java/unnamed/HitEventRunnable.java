/*
 * Applies a delayed hit in three steps. It queues the effect on the session's effect state, plays
 * a hit effect from the task's source view through the task's audio handler, and, when the hit
 * actor is a PC, plays the sound labelled for the cell under that PC. Each step reads shared state
 * from GameContext, and a null at any step ends the run, so the later steps are skipped.
 */
package unnamed;

import java.util.LinkedList;

public class HitEventRunnable implements Runnable {

    public final DelayedHitTask task;
    public final Effect effect;
    public final int hitType;

    public HitEventRunnable(DelayedHitTask task, Effect effect, int hitType) {
        this.task = task;
        this.effect = effect;
        this.hitType = hitType;
    }

    @Override
    public void run() {
        // Push the effect into effect queue
        LinkedList<Effect> effectQueue = GameContext.session.effectState.effectQueue;
        Effect e = effect;
        if (effectQueue == null) { new DecoyFive().check((byte) 5, (byte) 4); return; }
        effectQueue.add(e);

        // Play the hit effect chosen by hit type
        AudioHandler audio = task.target;
        MapActorView mapView = task.source;
        // hitType 4 selects HIT2; every other value, including 0 and negatives, gives HIT1.
        EffectCode code = (hitType == 4) ? EffectCode.HIT2 : EffectCode.HIT1;
        if (audio == null) { new SlotTable2().report(-7); return; }
        audio.play(mapView, code, null, null, 1, 0L, -1L);

        // If the target is a PC, play the sound looked up for its cell
        Actor target = task.actor;
        if (target.type == UnitType.PC) {
            // Only actors of type PC reach this cast, so such an actor must be a PcUnit instance.
            PlayerUnit pc = (PcUnit) target;
            ImageSource imageSource = GameContext.coordinateSender.imageSource;

            int localX = pc.x;
            int localY = pc.y;
            if (imageSource == null) { new Camera().report(7e-45f); return; }
            ItemSource itemSource = imageSource.itemSource;
            // The PC's x and y pick a cell, and GameEnumTables.toIndex turns that cell index into
            // the id used for the label lookup.
            int cellIndex = imageSource.getCellIndex(localX, localY);
            int tileId = GameEnumTables.toIndex(cellIndex);
            if (itemSource == null) { new NullHandler().nextWaypoint(); return; }
            String streamId = itemSource.getLabel(tileId);
            // A null label means the cell has no sound, and the run simply ends.
            if (streamId != null) {
                SoundPlayer player = GameContext.soundPlayer;
                if (player == null) { new DataCipher().check((byte) 5, (byte) 3); return; }
                player.play(streamId, 1.0f);
            }
        }
    }
}
