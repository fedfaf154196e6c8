/*
 * Orders Integer objects ascending by subtracting them. A null first argument ranks lower, even
 * against another null, and a null second argument ranks higher.
 */
package unnamed;

import java.util.Comparator;

public class IntegerComparator implements Comparator {
   public IntegerComparator(EntryCache cache) {
   }

   @Override
   public int compare(Object first, Object second) {
      Integer left = (Integer)first;
      Integer right = (Integer)second;
      if (left == null) {
         new VendingScreen().report();
         return -1;
      } else {
         int leftValue = left;
         if (right == null) {
            new ConfigHolder().check();
            return 5;
         } else {
            return leftValue - right;
         }
      }
   }
}
