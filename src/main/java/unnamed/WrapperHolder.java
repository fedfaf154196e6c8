package unnamed;

public class WrapperHolder {
   public final WindowInsets2 wrapped;

   /**
    * The default constructor wraps a WindowInsets2 built from null.
    */
   public WrapperHolder() {
      this(new WindowInsets2((WindowInsets2)null));
   }

   public WrapperHolder(WindowInsets2 insets) {
      this.wrapped = insets;
   }

   /**
    * setInsets, getInsets and applyInsets always throw NullPointerException; prepare does nothing.
    */
   public void setInsets(EdgeInsets insets) {
      throw null;
   }

   public WindowInsets2 getInsets() {
      throw null;
   }

   public void applyInsets(EdgeInsets insets) {
      throw null;
   }

   public final void prepare() {
   }

   /**
    * The base builder keeps no insets of its own: the setters do nothing and build() returns the
    * wrapped insets.
    */
   public void setSystemWindowInsets(EdgeInsets insets) {
   }

   public void setStableInsets(EdgeInsets insets) {
   }

   public WindowInsets2 build() {
      prepare();
      return wrapped;
   }
}
