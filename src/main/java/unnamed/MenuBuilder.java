package unnamed;

import java.util.ArrayList;

/**
 * A sub-menu with the items now visible in it.
 */
public class MenuBuilder extends ItemSlot {
    public final ArrayList<PetEntry> visibleItems = new ArrayList<>();
}
