package unnamed;

/**
 * A mark on the minimap: the atlas texture and palette it is drawn with, its scale, and the
 * minimap it is on.
 */
public class MapMarker {
    public MiniMap map;
    public TexturePacker atlas;
    public String texture;
    public String palette;
    public float scale = 1f;

    /** Puts the mark on the minimap with the given texture and palette and redraws the map. */
    public void applyMark(MiniMap map, TexturePacker atlas, String texture, String palette, float scale) {
        this.map = map;
        this.atlas = atlas;
        this.texture = texture;
        this.palette = palette;
        this.scale = scale;
        if (map != null) {
            map.refresh();
        }
    }
}
