/*
 * Passes focus changes to the SearchView's query-text focus listener when one is set. It reports
 * the SearchView, not the focused child view, as the source.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public class SearchViewFocusListener implements View.OnFocusChangeListener {

	public final SearchView searchView;

	public SearchViewFocusListener(SearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (searchView.mOnQueryTextFocusChangeListener != null) {
			searchView.mOnQueryTextFocusChangeListener.onFocusChange(searchView, hasFocus);
		}
	}
}
