package unnamed;

/**
 * Handler of table slot 152 when the server is not iRO Renewal, in place of IntShortPacket. Its packet id and layout are not known, so it
 * reads nothing; the table keeps it so that every later slot keeps its position.
 */
public class ItemPacket2 extends PacketHandler {
}
