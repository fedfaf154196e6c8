package unnamed;

/** TODO */
public class UnitScrollUpProvider {
    public UnitScrollUpProvider(ContextHost p0, int p1) {
    }

    public UnitScrollUpProvider() {
    }

}
