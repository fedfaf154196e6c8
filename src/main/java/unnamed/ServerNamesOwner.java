package unnamed;

/**
 * The holder a ServerNames belongs to.
 */
public class ServerNamesOwner {
}
