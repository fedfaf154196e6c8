package unnamed;

/**
 * Builds a WindowInsets2 from stable and system insets through the holder for an SDK level.
 */
public abstract class InsetsBuilder {
    public final WrapperHolder holder;

    public InsetsBuilder(WrapperHolder holder) {
        this.holder = holder;
    }

    public void setStableInsets(EdgeInsets insets) {
        holder.setStableInsets(insets);
    }

    public void setSystemInsets(EdgeInsets insets) {
        holder.setSystemWindowInsets(insets);
    }

    public WindowInsets2 build() {
        return holder.build();
    }
}
