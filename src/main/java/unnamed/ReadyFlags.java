package unnamed;

/** TODO */
public class ReadyFlags {
    public int ready;

}
