/*
 * Handles item-change events and change checks, then passes them to the listener in the
 * ButtonListener's next field. A change on a stackable slot first deselects the slot linked after
 * it. A change check refuses the ButtonListener's current slot outright, otherwise asks the next
 * listener, and answers false when there is none.
 */
package unnamed;

import java.util.Objects;

public class ForwardingStateListener implements ItemChangeListener {
    public final ButtonListener buttonListener;

    public ForwardingStateListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onItemChanged(ItemSlot slot, boolean state) {
        if (slot instanceof StackableSlot) {
            if (slot == null) {
                new ByteCipherTransform().apply((byte)7, (byte)0);
                return;
            }

            ItemSlot nextSlot = slot.getNext();
            if (nextSlot == null) {
                Slot2[] slots = new Slot2[7];
                new ArrayHelper().fillSlots(slots);
                return;
            }

            nextSlot.setSelected(false);
        }

        // next is read at call time, so replacing it on the ButtonListener takes effect for the
        // following event.
        ItemChangeListener next = this.buttonListener.next;
        if (next != null) {
            next.onItemChanged(slot, state);
        }

    }

    @Override
    public boolean canChange(ItemSlot slot) {
        if (slot == this.buttonListener.current) {
            return false;
        }
        Objects.requireNonNull(((StackableSlot)slot).owner);
        ItemChangeListener next = this.buttonListener.next;
        return next != null ? next.canChange(slot) : false;
    }
}
