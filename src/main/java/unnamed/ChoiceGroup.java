/*
 * Builds the pager's holder list from a character list, then lets callers read back the card views
 * or their characters. The constructor hands the built list to NamedField, and the getters walk
 * the inherited items list, treating its last entry as the slot that is skipped. Cards keep the
 * input order, so getCharacters returns characters in the order they were given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The pages of the character select pager: one card per character, then the character maker.
 */
public class ChoiceGroup extends NamedField {

    public ChoiceGroup(AnimationHelper characterSelectHandler, ArrayList arrayList, SlotHolder slotHolder) {
        super(buildHolders(characterSelectHandler, arrayList, slotHolder));
    }

    private static LinkedList buildHolders(AnimationHelper selectHandler, ArrayList characters, SlotHolder slotHolder) {
        LinkedList holderList = new LinkedList();
        Iterator iterator = characters.iterator();

        while(iterator.hasNext()) {
            CharacterInfo character = (CharacterInfo)iterator.next();
            // Compared by identity: only a card whose object is the first list element gets
            // showButtons false, so with [a, b, c] that is a, and if a appeared again both a cards
            // would get false.
            boolean showButtons = character != characters.get(0);
            holderList.add(new CharacterSelectView(selectHandler, character, true, showButtons));
        }

        // Must stay last, since getSelectViews drops the final item.
        holderList.add(new ActionItem2(selectHandler, slotHolder));
        return holderList;
    }

    public ArrayList<CharacterSelectView> getSelectViews() {
        ArrayList<CharacterSelectView> selectViewList = new ArrayList<>();
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            LayoutHolder2 holder = (LayoutHolder2)iterator.next();
            // The last holder is the slot item added after the characters.
            if(holder != this.items.get(this.items.size() - 1)) {
                CharacterSelectView team = (CharacterSelectView) holder;
                selectViewList.add(team);
            }
        }

        return selectViewList;
    }

    public ArrayList<CharacterInfo> getCharacters() {
        ArrayList<CharacterInfo> characterList = new ArrayList<>();
        ArrayList selectViews = this.getSelectViews();
        Iterator iterator = selectViews.iterator();

        while(iterator.hasNext()) {
            CharacterSelectView team = (CharacterSelectView)iterator.next();
            characterList.add(team.info);
        }

        return characterList;
    }

    /** The characters, under the name the pager refresher asks by. */
    public ArrayList<CharacterInfo> getItems() {
        return getCharacters();
    }

    public ArrayList<CharacterSelectView> getViews() {
        return getSelectViews();
    }
}
