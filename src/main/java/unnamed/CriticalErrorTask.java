package unnamed;

public class CriticalErrorTask implements Runnable {

    /** The critical hit's number over its target, whose unit replays its action. */
    public final Effect effect;

    public CriticalErrorTask(Effect effect) {
        this.effect = effect;
    }

    /**
     * Replays the action of the effect's target unit. A SpriteInitException is logged with a prefix and
     * not rethrown.
     */
    @Override
    public void run() {
        try {
            AppContext.battleView.controller.play(effect.target.actor.id, false);
        } catch (SpriteInitException exception) {
            StringBuilder builder = StringHelper.newBuilder("Critical Attack error ");
            String message = exception.getMessage();
            if (builder == null) {
                new TransformView().setPivotX(8e-45F);
                return;
            }
            builder.append(message);
            DebugLog2.log(builder.toString());
        }
    }
}
