package unnamed;

/**
 * Handler of table slot 210, whose packet id and layout are not known, so it reads nothing.
 * PacketHeader records are read on its behalf.
 */
public class HeaderContext extends PacketHandler {
}
