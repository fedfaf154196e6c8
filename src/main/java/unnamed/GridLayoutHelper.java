package unnamed;

/**
 * Holds the column and row a cell is placed at.
 */
public class GridLayoutHelper {
    public int column;
    public int row;

    public void place(int column, int row) {
        this.column = column;
        this.row = row;
    }
}
