/*
 * Key listener for a SearchView's query field that handles keys in two stages. While the
 * suggestion popup has an item selected, a key-down with no modifiers either picks the suggestion,
 * moves the caret or is left alone, and that result is returned at once. Otherwise, a key-up of
 * enter with non-blank text starts a query search with that text. Every other case returns false,
 * so the key keeps its default handling.
 */
package unnamed;

import android.app.SearchableInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

public class SearchViewKeyListener implements View.OnKeyListener {
    public final SearchView searchView;

    public SearchViewKeyListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Without searchable info, the key is never handled here.
        SearchableInfo searchable = this.searchView.mSearchable;
        boolean handled = false;
        if (searchable == null) {
            return false;
        }
        AutoCompleteTextView queryText = this.searchView.mSearchSrcTextView;
        if (queryText == null) {
            new StringTable().fail();
            return true;
        }
        // with a suggestion selected, enter/search/tab pick it and left/right move the cursor
        if (queryText.isPopupShowing()) {
            AutoCompleteTextView popupText = this.searchView.mSearchSrcTextView;
            if (popupText == null) {
                new ByteShuffler().fail();
                return true;
            }
            // A value of -1 means no suggestion is selected; then the popup branch is skipped and
            // the plain-search check below runs instead.
            if (popupText.getListSelection() != -1) {
                SearchView owner = this.searchView;
                // Only key-down events pass, and only when the view's searchable info and its _̭̅ͧ
                // field are both set; anything else leaves handled false.
                if (owner.mSearchable != null && owner._̭̅ͧ != null && event.getAction() == 0) {
                    if (event == null) {
                        new ByteShuffler().fail((byte) 7, (byte) 3);
                        return false;
                    }
                    if (event.hasNoModifiers()) {
                        // 66 enter, 84 search, 61 tab
                        if (keyCode != 66 && keyCode != 84 && keyCode != 61) {
                            // 21 left, 22 right
                            if (keyCode != 21 && keyCode != 22) {
                                // 19 up
                                if (keyCode == 19) {
                                    AutoCompleteTextView upText = owner.mSearchSrcTextView;
                                    if (upText == null) {
                                        new StepInterpolator().getInterpolation(Float.intBitsToFloat(0xfffffffa));
                                        return false;
                                    }
                                    upText.getListSelection();
                                }
                            } else {
                                // Left puts the caret at 0 and right puts it at the end of the
                                // text; for example, right on "cat" puts it at 3.
                                int selection;
                                if (keyCode == 21) {
                                    selection = 0;
                                } else {
                                    AutoCompleteTextView endText = owner.mSearchSrcTextView;
                                    if (endText == null) {
                                        new PopupTracker().fail();
                                        return false;
                                    }
                                    selection = endText.length();
                                }
                                AutoCompleteTextView selectText = owner.mSearchSrcTextView;
                                if (selectText == null) {
                                    new PanelView().getMinimumHeight();
                                    return false;
                                }
                                selectText.setSelection(selection);
                                AutoCompleteTextView listText = owner.mSearchSrcTextView;
                                if (listText == null) {
                                    new FrameCounter().fail();
                                    return true;
                                }
                                // The list selection is set to 0 and then cleared, after which
                                // _̮͑ͮ is called on the text view and the key counts as handled.
                                listText.setListSelection(0);
                                AutoCompleteTextView clearText = owner.mSearchSrcTextView;
                                if (clearText == null) {
                                    new SlotCounter().fail();
                                    return true;
                                }
                                clearText.clearListSelection();
                                SearchView.SearchAutoComplete complete = owner.mSearchSrcTextView;
                                if (complete == null) {
                                    SpriteFrame[] frames = new SpriteFrame[6];
                                    new FrameSequence().fail(frames);
                                    return true;
                                }
                                complete._̮͑ͮ();
                                handled = true;
                            }
                        } else {
                            AutoCompleteTextView pickText = owner.mSearchSrcTextView;
                            if (pickText == null) {
                                new ValueCache<>().clone();
                                return false;
                            }
                            // The selected row index is passed to _̙͐ͦ, whose result becomes the
                            // return value.
                            int listSelection = pickText.getListSelection();
                            if (owner == null) {
                                new ShortMixer().fail((byte) 2, (byte) 7);
                                return false;
                            }
                            handled = owner._̙͐ͦ(listSelection);
                        }
                    }
                }
                // Reached for every key while a suggestion is selected, so the plain-search path
                // below never sees those keys; up and other keys return false here.
                return handled;
            }
        }
        AutoCompleteTextView inputText = this.searchView.mSearchSrcTextView;
        if (inputText == null) {
            new VendingScreen().reset();
            return true;
        }
        // with text in the query box, enter launches a regular search
        if (TextUtils.getTrimmedLength(inputText.getText()) != 0) {
            if (event == null) {
                new PairCipher().fail((byte) 6, (byte) 3);
                return false;
            }
            if (event.hasNoModifiers()) {
                if (event == null) {
                    new PetGrowthTable().fail((byte) 4, (byte) 2);
                    return false;
                }
                // Action 1 is key-up, so the search starts when enter is released; the key-down of
                // the same press falls through to false.
                if (event.getAction() == 1 && keyCode == 66) {
                    if (view == null) {
                        new KeyedCipher().fail();
                        return true;
                    }
                    // Any pending long press on the view is cancelled before the search starts.
                    view.cancelLongPress();
                    SearchView owner = this.searchView;
                    AutoCompleteTextView queryView = owner.mSearchSrcTextView;
                    if (queryView == null) {
                        new CacheEntry().fail();
                        return false;
                    }
                    Editable text = queryView.getText();
                    if (text == null) {
                        new ByteCipher().mix((byte) 6, (byte) 1);
                        return true;
                    }
                    String obj = text.toString();
                    if (owner == null) {
                        new ConstantHelper().getColorFilter();
                        return true;
                    }
                    // The trimmed length only gates the search; the untrimmed text is what gets
                    // passed, so " cat " is sent with its spaces.
                    owner.launchQuerySearch(0, null, obj);
                    return true;
                }
            }
        }
        // Blank text, keys with modifiers, key-down events and keys other than enter all end here.
        return false;
    }
}
