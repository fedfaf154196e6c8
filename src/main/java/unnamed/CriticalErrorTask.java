package unnamed;

public class CriticalErrorTask implements Runnable {

    public CriticalErrorTask(Effect effect) {}

    /**
     * Replays the battle view model's animation. A SpriteInitException is logged with a prefix and
     * not rethrown.
     */
    @Override
    public void run() {
        try {
            AppContext.battleView.controller.play(AppContext.battleView.model.id, false);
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
