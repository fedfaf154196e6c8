package unnamed;

/**
 * Posted by JoystickGLView.updateDirection: runs the next direction step, which posts this again
 * while the stick is held.
 */
public class DisposeRunnable implements Runnable {
    public final JoystickGLView view;

    public DisposeRunnable(JoystickGLView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateDirection();
    }
}
