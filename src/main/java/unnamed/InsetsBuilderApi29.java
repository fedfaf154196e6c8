package unnamed;

/**
 * Insets builder for SDK 29, over the platform's WindowInsets.Builder.
 */
public class InsetsBuilderApi29 extends InsetsBuilder {

    public InsetsBuilderApi29() {
        super(new WindowInsetsBuilder());
    }
}
