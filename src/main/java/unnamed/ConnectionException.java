package unnamed;

/** TODO core skeleton */
public class ConnectionException {
}
