/*
 * Extends WindowInsetsBuilder, and its constructors only forward to the superclass.
 */
package unnamed;

public class DefaultHolder extends WindowInsetsBuilder {

    public DefaultHolder() {
    }

    public DefaultHolder(WindowInsets2 insets) {
        super(insets);
    }

}
