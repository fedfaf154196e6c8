package unnamed;

/**
 * Handler of table slot 446 when the server lacks the feature, in place of PacketHandler3(25). Its packet id and layout are not known, so it
 * reads nothing; the table keeps it so that every later slot keeps its position.
 */
public class FallbackPacketHandler extends PacketHandler {
}
