package unnamed;

/**
 * One font file of a font family declared in resources: its resource id, weight and style.
 */
public class ResourceFontEntry {
    public final int resourceId;
    public final int weight;
    public final boolean italic;

    public ResourceFontEntry(int resourceId, int weight, boolean italic) {
        this.resourceId = resourceId;
        this.weight = weight;
        this.italic = italic;
    }
}
