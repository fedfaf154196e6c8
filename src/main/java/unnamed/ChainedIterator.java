/*
 * Walks a ListNode chain from the owner's head along next links. remove(ListNode) moves the cursor
 * back to prev when the current node is removed, so the next call to next() continues from prev's
 * next. If prev is null, the walk restarts at head.
 */
package unnamed;

import java.util.Iterator;

public class ChainedIterator implements Iterator, Callback2 {

   public final ObjectHelper owner;
   public ListNode current;
   public boolean atStart;

   public ChainedIterator(ObjectHelper owner) {
      this.owner = owner;
      this.atStart = true;
   }

   @Override
   public boolean hasNext() {
      // Before the first next(), asks whether the owner has a head; after that, asks whether the
      // current node has a next.
      return this.atStart ? owner.head != null : this.current == null || this.current.next == null ? false : true;
   }

   @Override
   public Object next() {
      ListNode n;
      if (this.atStart) {
         this.atStart = false;
         n = owner.head;
      } else {
         n = this.current != null ? this.current.next : null;
      }
      return this.current = n;
   }

   @Override
   public void remove(ListNode node) {
      if (node == this.current) {
         this.atStart = (this.current = this.current.prev) == null;
      }
   }
}
