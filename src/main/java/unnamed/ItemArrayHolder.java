/*
 * Holds the ResourceFontEntry array given at construction in a final field.
 */
package unnamed;

public final class ItemArrayHolder implements Lifecycle {
    public final ResourceFontEntry[] entries;

    public ItemArrayHolder(ResourceFontEntry[] entries) {
        this.entries = entries;
    }
}
