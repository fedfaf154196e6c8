/*
 * Runnable that detaches an animation from an actor view, but only when the view still holds that
 * exact animation instance.
 */
package unnamed;

public class ClearReferenceTask implements Runnable {
    public final TimedAnimation animation;
    public final MapActorView view;

    public ClearReferenceTask(MapActorView actorView, TimedAnimation animation) {
        this.view = actorView;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (view.animation == animation) {
            view.animation = null;
        }
    }
}
