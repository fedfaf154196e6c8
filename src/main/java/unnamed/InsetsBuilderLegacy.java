package unnamed;

/**
 * Insets builder below SDK 29: it has no platform builder, so it keeps the insets it wraps.
 */
public class InsetsBuilderLegacy extends InsetsBuilder {

    public InsetsBuilderLegacy() {
        super(new WrapperHolder());
    }
}
