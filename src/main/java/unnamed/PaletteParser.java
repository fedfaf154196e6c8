package unnamed;

/**
 * Handler of table slot 123. Its packet id and layout are not known, so it reads nothing; the table
 * keeps it so that every later slot keeps its position.
 */
public class PaletteParser extends PacketHandler {
}
