package unnamed;

/** TODO */
public class TintColor {
    public TintColor(float p0, float p1, float p2, float p3) {
    }

    public TintColor() {
    }

}
