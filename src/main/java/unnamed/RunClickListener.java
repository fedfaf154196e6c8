package unnamed;

import android.view.View;

public class RunClickListener implements View.OnClickListener {
    public RunClickListener(OverheadBox box)
    {
        this.box = box;
    }

    @Override
    public void onClick(View v) {
        // The action of the entry the box shows is read at click time, so the current one runs.
        // A null anywhere in the chain throws.
        box.bitmap.onLoaded.run();
    }

    public final OverheadBox box;
}
