package unnamed;

/**
 * A message of the master-server connection (BC_... / CB_...), sent and read like any packet.
 */
public interface BaseMessage {
}
