package unnamed;

/**
 * Insets builder for SDK 30 and up.
 */
public class InsetsBuilderApi30 extends InsetsBuilder {

    public InsetsBuilderApi30() {
        super(new DefaultHolder());
    }
}
