package unnamed;

/** TODO */
public class SprFrame {
    public SprFrame(LookupTable p0) {
    }

    public SprFrame() {
    }

}
