package unnamed;

/**
 * The constructor ignores its argument, and this listener adds no behaviour of its own.
 */
public class NoOpHandler implements PacketListener {

    public NoOpHandler(ActivityHelper activityHelper) {
    }
}
