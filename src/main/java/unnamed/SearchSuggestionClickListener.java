/*
 * Item click listener that passes the clicked position to the held SearchView through _̙͐ͦ. The
 * parent, view and row id arguments are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
   public final SearchView searchView;

   public SearchSuggestionClickListener(SearchView searchView) {
      super();
      this.searchView = searchView;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (this.searchView == null) {
         (new ActionHandler()).handle();
      } else {
         this.searchView._̙͐ͦ(position);
      }

   }
}
