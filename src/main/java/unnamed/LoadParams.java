package unnamed;

public class LoadParams {
    public String primary;
    public String secondary;
    public String tertiary;

    /**
     * src and the three flags are ignored, and t is dropped, so tertiary starts null.
     */
    public LoadParams(ServerType src, boolean b0, boolean b1, boolean b2, String p, String s, String t) {
        this.primary = p;
        this.secondary = s;
        this.tertiary = null;
    }
}
