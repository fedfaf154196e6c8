package unnamed;

/**
 * Owns the wrappers of a menu's items and action providers.
 */
public class ActionOwner extends MenuItemMapper {
}
