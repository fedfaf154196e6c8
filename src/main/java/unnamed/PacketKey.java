package unnamed;

/**
 * A packet key with no state of its own.
 */
public class PacketKey {
}
