package unnamed;

/** TODO */
public class NpcInputClickListener {
    public NpcInputClickListener(NpcInputDialog p0) {
    }

    public NpcInputClickListener() {
    }

}
