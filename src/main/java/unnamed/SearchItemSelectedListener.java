/*
 * Forwards a selection's position to a method of the wrapped SearchView, or calls a PaintHelper
 * setter when the view is null. Clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public class SearchItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SearchView searchView;

    public SearchItemSelectedListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        boolean isNull = searchView == null;
        if (isNull) {
            new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xffffffff));
        } else {
            this.searchView._̢̾͟(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
