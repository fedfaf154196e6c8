package unnamed;

/**
 * Where a font table is read from: the data folder and the table's name in it.
 */
public class FontTableSource {
    public String dataDir;
    public String name;
}
