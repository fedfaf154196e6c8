package unnamed;

/** TODO */
public class MenuRow {
    public int info;

}
