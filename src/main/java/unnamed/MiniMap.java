package unnamed;

import android.graphics.Point;

import java.util.TreeMap;

/**
 * The minimap of a map: its name, the atlas its marks are drawn from, its size in pixels (two
 * per cell) and the party members' marks by unit id with their cells. A change sets dirty so the
 * map is drawn again.
 */
public class MiniMap {
    public String mapName;
    public TexturePacker atlas;
    public Point size;
    public TreeMap<Integer, PartyMinimapMark> marks = new TreeMap<>();
    public TreeMap<Integer, Point> cells = new TreeMap<>();
    public boolean dirty = true;

    public MiniMap(String mapName, TexturePacker atlas, Point size) {
        this.mapName = mapName;
        this.atlas = atlas;
        this.size = size;
    }

    public MiniMap() {
    }

    /** Puts (or moves) the mark of party member id on cell (x, y); index picks its colour. */
    public void update(int id, short x, short y, int index) {
        if (!this.marks.containsKey(id))
            this.marks.put(id, new PartyMinimapMark(this, index));
        this.cells.put(id, new Point(x, y));
        this.refresh();
    }

    public void remove(int id) {
        this.marks.remove(id);
        this.cells.remove(id);
        this.refresh();
    }

    public void refresh() {
        this.dirty = true;
    }
}
