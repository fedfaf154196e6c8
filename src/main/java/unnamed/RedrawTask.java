package unnamed;

/**
 * Posted by JoystickGLView.updateDrag: runs the next drag step, which posts this again while the
 * view stays in drag state.
 */
public class RedrawTask implements Runnable {
    public final JoystickGLView view;

    public RedrawTask(JoystickGLView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateDrag();
    }
}
