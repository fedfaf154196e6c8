/*
 * Iterates ListNodes from nextNode through lastNode, and subclasses decide the direction by
 * supplying nextOf and prevOf. remove(ListNode) keeps the remaining range valid when a node is
 * removed during iteration. A removed end node pulls lastNode back one step, and a removed pending
 * node moves nextNode forward.
 */
package unnamed;

import java.util.Iterator;

public abstract class NodeIterator<K, V> implements Iterator, Callback2 {

   public ListNode lastNode, nextNode;

   public NodeIterator(ListNode n, ListNode l) {
      this.lastNode = l;
      this.nextNode = n;
   }

   @Override
   public Object next() {
      ListNode n = this.nextNode;
      // Iteration ends after lastNode is returned, or after the first node when lastNode is null.
      this.nextNode = n != this.lastNode && this.lastNode != null ? this.nextOf(n) : null;
      return n;
   }

   public abstract ListNode nextOf(ListNode n);

   public abstract ListNode prevOf(ListNode n);

   @Override
   public boolean hasNext() {
      return this.nextNode != null;
   }

   @Override
   public void remove(ListNode node) {
      // Removing the only node left in the range ends the iteration.
      if (this.lastNode == node && node == this.nextNode) {
         this.nextNode = null;
         this.lastNode = null;
      }
      if (this.lastNode == node) {
         if (this == null) {
            new AlphaHandler().guard(false);
            return;
         }
         this.lastNode = this.prevOf(this.lastNode);
      }
      if (this.nextNode == node) {
         this.nextNode = this.nextNode != this.lastNode && this.lastNode != null ? this.nextOf(this.nextNode) : null;
      }
   }
}
