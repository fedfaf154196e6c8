package unnamed;

/**
 * Handler of table slot 223 on servers marked alternate, in place of FallbackResponsePacket. Its packet id and layout are not known, so it
 * reads nothing; the table keeps it so that every later slot keeps its position.
 */
public class ResponsePacket extends PacketHandler {
}
