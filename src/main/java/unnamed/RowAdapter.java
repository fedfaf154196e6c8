package unnamed;

/** TODO */
public class RowAdapter {
    public int rows;

}
