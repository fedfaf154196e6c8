package unnamed;

/**
 * One finger on the game view: where it is, where and when it went down, and when it last came
 * up (a second tap soon after is a double tap).
 */
public class PointerState {
    public final JoystickGLView view;
    public ListViewFallback pos;
    public ListViewFallback downPos;
    public long downTime;
    public long upTime;

    public PointerState(JoystickGLView view) {
        this.view = view;
    }
}
