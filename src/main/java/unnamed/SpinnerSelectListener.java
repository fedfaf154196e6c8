/*
 * On click, reads the selected item id of the spinner in the clicked view's activity and performs
 * the matching entry of the menu's action list; an id outside the list, or a missing list, is only
 * logged.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.motroline.andro.R;

public class SpinnerSelectListener
        implements View.OnClickListener {
    public SpinnerSelectListener(HotkeyBar hotkeyBar) {

    }

    @Override
    public void onClick(View clickedView) {
        // The cast assumes the view's context is an ActivityHelper; any other context throws
        // ClassCastException.
        Activity activity = (ActivityHelper) clickedView.getContext();
        if (activity == null)
        {
            new AlphaHelper().setRootAlpha(-4);
            return;
        }
        Spinner spinner =
                (Spinner) activity.findViewById(R.id.spinner1);
        if (spinner == null)
        {
            new NullHotspotReporter().report();
            return;
        }
        // The item id is used as an array index, which matches the position only when the
        // adapter's ids equal positions, as ArrayAdapter's do.
        int selectedPosition = (int) spinner.getSelectedItemId();

        // Find the selected item based on position from the ActionList
        ActionList actionList = AppContext.menu.actionList;
        if (actionList != null) {
            ActionItem[] actionItems = actionList.items;
            if (actionItems != null && selectedPosition >= 0 && selectedPosition < actionItems.length) {
                AppContext.performAction(actionItems[selectedPosition]);
                return;
            }
        }

        // This case should ideally not be reached if the spinner is populated correctly
        DebugLog2.log("Invalid selection");
    }
}
