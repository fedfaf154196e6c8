package unnamed;

/**
 * One frame of a sprite action: the layers drawn for it.
 */
public class SpriteFrame {
    public PlayerStats[] layers;
}
