package unnamed;

/**
 * Told where the on-screen joystick's knob is, scaled to the joystick's range.
 */
public interface JoystickListener {
    void onMoved(int x, int y);
}
