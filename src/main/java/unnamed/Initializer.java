package unnamed;

/** TODO */
public class Initializer {
    public void setItem(ItemStack p0) {
    }

    public void start() {
    }

    public void apply(ItemStack p0) {
    }

    public void init() {
    }

}
