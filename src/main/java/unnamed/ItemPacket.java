package unnamed;

/**
 * Handler of table slot 151 when the server is not iRO Renewal, in place of ArrayHeaderPacket. Its packet id and layout are not known, so it
 * reads nothing; the table keeps it so that every later slot keeps its position.
 */
public class ItemPacket extends PacketHandler {
}
