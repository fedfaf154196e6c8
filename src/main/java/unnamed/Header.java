package unnamed;

/**
 * Handler of table slot 380, whose packet id and layout are not known, so it reads nothing.
 * RecordHeader records are read on its behalf.
 */
public class Header extends PacketHandler {
}
