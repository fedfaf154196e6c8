package unnamed;

/**
 * A listener handed to the connection; its handlers tell it nothing it must answer.
 */
public interface PacketListener {
}
