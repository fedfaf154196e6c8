/*
 * Holds the SearchView given at construction and, each time it runs, calls one method on that
 * view.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public class SearchViewShowRunnable implements Runnable {

	public final SearchView searchView;
	
	public SearchViewShowRunnable(SearchView searchView){
		this.searchView = searchView;
	}

	@Override
	public void run(){
		if(searchView == null){
			new NullActionHelper().handleNull();
		}
		else{
			searchView._̲́͘();
		}
	}
	
}
