package unnamed;

/**
 * Handler of table slot 137. Its packet id and layout are not known, so it reads nothing; the table
 * keeps it so that every later slot keeps its position.
 */
public class UnitRemoveHandler extends PacketHandler {
}
