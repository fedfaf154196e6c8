package androidx.appcompat.widget;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;

/**
 * The app's bundled copy of androidx's SearchView: the query field, the searchable it launches
 * and the members its listeners call.
 */
public class SearchView extends LinearLayout {
    public SearchableInfo mSearchable;
    public SearchAutoComplete mSearchSrcTextView;
    public View.OnFocusChangeListener mOnQueryTextFocusChangeListener;
    /** The suggestions adapter. */
    public CursorAdapter _̭̅ͧ;

    public SearchView(Context context) {
        super(context);
        mSearchSrcTextView = new SearchAutoComplete(context);
        addView(mSearchSrcTextView);
    }

    /** A suggestion was clicked: the list closes and the click counts as handled. */
    public boolean _̙͐ͦ(int position) {
        mSearchSrcTextView.dismissDropDown();
        return true;
    }

    /** A suggestion was selected: it becomes the list's selection. */
    public boolean _̢̾͟(int position) {
        mSearchSrcTextView.setListSelection(position);
        return true;
    }

    /** Redraws the view for its new focus state. */
    public void _̲́͘() {
        refreshDrawableState();
        invalidate();
    }

    /** Starts the searchable's activity with the query, the action key and its message. */
    public void launchQuerySearch(int actionKey, String actionMsg, String query) {
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SearchManager.QUERY, query);
        if (actionMsg != null) {
            intent.putExtra(SearchManager.ACTION_MSG, actionMsg);
        }
        if (actionKey != 0) {
            intent.putExtra(SearchManager.ACTION_KEY, actionKey);
        }
        if (mSearchable != null) {
            intent.setComponent(mSearchable.getSearchActivity());
        }
        getContext().startActivity(intent);
    }

    /** The query field. */
    public static class SearchAutoComplete extends AutoCompleteTextView {

        public SearchAutoComplete(Context context) {
            super(context);
        }

        /** Shows the soft keyboard for this field. */
        public void _̮͑ͮ() {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, 0);
            }
        }
    }
}
