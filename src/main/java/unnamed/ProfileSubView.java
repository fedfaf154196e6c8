package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The short copy of the profile that stays on the HUD: level, job level, zeny and weight labels
 * and the two experience bars, in one row made here. update redraws it; clearView takes it out of
 * the layout it was put in.
 */
public class ProfileSubView {
    public final ProfileFragment profile;
    public final LinearLayout root;
    public final TextView baseLvLabel;
    public final TextView jobLvLabel;
    public final TextView zenyLabel;
    public final TextView weightLabel;
    public final ProgressBar baseExpBar;
    public final ProgressBar jobExpBar;

    public ProfileSubView(ProfileFragment profile) {
        this.profile = profile;
        Context context = AppContext.activity;
        this.root = new LinearLayout(context);
        this.root.setOrientation(LinearLayout.VERTICAL);
        this.baseLvLabel = new TextView(context);
        this.jobLvLabel = new TextView(context);
        this.zenyLabel = new TextView(context);
        this.weightLabel = new TextView(context);
        this.baseExpBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        this.jobExpBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        this.root.addView(this.baseLvLabel);
        this.root.addView(this.baseExpBar);
        this.root.addView(this.jobLvLabel);
        this.root.addView(this.jobExpBar);
        this.root.addView(this.zenyLabel);
        this.root.addView(this.weightLabel);
    }

    public void update() {
        this.root.invalidate();
    }

    public void clearView() {
        ViewParent parent = this.root.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.root);
        }
    }
}
