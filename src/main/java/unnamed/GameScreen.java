package unnamed;

/**
 * Handler of table slot 204, whose packet id and layout are not known: it reads nothing, so the
 * table keeps its positions.
 */
public class GameScreen extends PacketHandler {
}
