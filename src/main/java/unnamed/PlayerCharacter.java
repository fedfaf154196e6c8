package unnamed;

/**
 * A unit that is a player character.
 */
public abstract class PlayerCharacter extends PlayerUnit {
}
