package unnamed;

/** TODO */
public class NetworkSession {
    public int pending;

}
