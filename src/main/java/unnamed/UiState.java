package unnamed;

import android.widget.RelativeLayout;

/** TODO */
public class UiState {
    public RelativeLayout rootLayout;

}
