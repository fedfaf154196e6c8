/*
 * Passes a ShortTable to the base class and also keeps it in table.
 */
package unnamed;

public class BoundHolder extends ShortTableBase {

   public final ShortTable table;

   public BoundHolder(ShortTable table, UnusedPlaceholder unused) {
      super(table);
      this.table = table;
   }

}
