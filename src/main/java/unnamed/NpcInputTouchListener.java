package unnamed;

/** TODO */
public class NpcInputTouchListener {
    public NpcInputTouchListener(NpcInputDialog p0, HotkeyBar p1) {
    }

    public NpcInputTouchListener() {
    }

}
