package unnamed;

/**
 * Holds the width and height of a grid.
 */
public class GridSize {
    public int width;
    public int height;

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
