/*
 * Fills a character profile panel from an ActorState, writing each stat both to this panel's views
 * and to matching views on a smaller ProfileSubView. Each setter takes one stat and formats text
 * such as "120 / 300" or a level with a prefix. Where a bar exists, it also sets the ProgressBar
 * maximum and progress. Experience bars are shown as percentages and hidden when the maximum is
 * below 1. Most setters stop early when a view is null, and some of those early returns also skip
 * the sub view. onShow places the activity's profile section below this panel, and onHide puts the
 * first profile icon back into the activity's image view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.text.NumberFormat;
import java.util.Objects;

public class ProfileFragment extends DialogPanel {

    /** The window that stays under the profile when the back key closes windows. */
    public ViewUpdater target;

    /**
     * These lookups run as instance initializers after the superclass constructor returns, so they
     * depend on DialogPanel having set rootView for the R.layout.profile passed in the
     * constructor.
     */
    public TextView nameText = (TextView) rootView.findViewById(R.id.textview_name);
    public TextView zenyText = (TextView) rootView.findViewById(R.id.textview_zeny);
    public TextView jobLvText = (TextView) rootView.findViewById(R.id.textview_jlv);
    public TextView spText = (TextView) rootView.findViewById(R.id.textview_sp);
    public TextView hpText = (TextView) rootView.findViewById(R.id.textview_hp);
    public TextView classText = (TextView) rootView.findViewById(R.id.textview_class);
    public TextView baseLvText = (TextView) rootView.findViewById(R.id.textview_lv);
    public TextView weightText = (TextView) rootView.findViewById(R.id.textview_weight);

    public ProgressBar hpBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
    public ProgressBar spBar = (ProgressBar) rootView.findViewById(R.id.progressBar2);
    public ProgressBar jobExpBar = (ProgressBar) rootView.findViewById(R.id.progressBar3);
    public ProgressBar baseExpBar = (ProgressBar) rootView.findViewById(R.id.progressBar4);

    /**
     * Created with this panel as its owner while the panel is still being constructed; most
     * setters below reach its labels and bars directly and assume it is non-null.
     */
    public ProfileSubView profileSubView = new ProfileSubView(this);

    public ProfileFragment() {
        super(R.layout.profile);
    }

    public void setJob(ActorState aiData) {
        // The job name is looked up by jobId in the same name table used for item names; when
        // there is no table, nothing is written.
        unnamed.NameTable itemNames = AppContext.session.data.itemNames;
        int jobId = aiData.jobId;
        String jobName;

        if (itemNames == null) {
            return;
        }
        jobName = itemNames.getItemName(jobId);
        if (classText != null) {
            classText.setText(jobName);
        }
    }

    public void setBaseLevel(ActorState aiData) {
        // The same base level goes to both views with different prefixes, so level 42 yields "Base
        // Lv. 42" here and "Lv42" on the sub view label.
        TextViewHelper.appendAndSet(unnamed.StringHelper.createBuilder("Base Lv. "), aiData.baseLv, baseLvText);
        TextViewHelper.appendAndSet(unnamed.StringHelper.createBuilder("Lv"), aiData.baseLv, profileSubView.baseLvLabel);
    }

    public void setSp(ActorState aiData) {
        TextView textView = spText;
        StringBuilder sb = unnamed.StringHelper.createBuilder("");
        int sp = aiData.sp;
        sb.append(sp);
        sb.append(" / ");
        int maxSp = aiData.maxSp;
        // For sp 120 and maxSp 300 the text becomes "120 / 300"; the bar then uses maxSp as its
        // maximum and sp as its progress, so no percentage is computed here.
        TextViewHelper.appendAndSet(sb, maxSp, textView);

        if (spBar != null) {
            spBar.setMax(maxSp);
            spBar.setProgress(sp);
        }
    }

    public void setZeny(int zeny) {
        // NumberFormat.getInstance() uses the default locale, so grouping separators follow it;
        // for example 1234567 may appear as "1,234,567 Z".
        String formattedZeny = NumberFormat.getInstance().format(zeny);

        // A missing main text view also leaves the sub view label unchanged.
        if (zenyText == null) {
            return;
        }
        zenyText.setText(formattedZeny + " Z");
        if (profileSubView.zenyLabel == null) {
            return;
        }
        profileSubView.zenyLabel.setText(formattedZeny + " Z");

    }

    /** Takes the HUD copy of the profile out of its place before it is shown again. */
    public void clearView() {
        if (profileSubView != null) {
            profileSubView.clearView();
        }
    }

    public void refresh() {
        // clearView runs before the null check below because it checks profileSubView for null
        // itself.
        clearView();
        if (profileSubView == null) {
            return;
        }
        profileSubView.update();
    }

    public void setJobLevel(ActorState aiData) {
        TextViewHelper.appendAndSet(unnamed.StringHelper.createBuilder("Job Lv. "), aiData.jobLevel, jobLvText);
        TextViewHelper.appendAndSet(unnamed.StringHelper.createBuilder("JLv"), aiData.jobLevel, profileSubView.jobLvLabel);
    }

    public void setJobExp(ActorState aiData) {
        long jobExp = aiData.jobExp;
        long jobMaxExp = aiData.jobExpMax;

        if (jobExpBar == null) {
            return;
        }

        // A maximum below 1 hides both bars instead of dividing by zero below.
        if (jobMaxExp < 1) {
            jobExpBar.setVisibility(View.INVISIBLE);
            if (profileSubView.jobExpBar == null) {
                return;
            }
            profileSubView.jobExpBar.setVisibility(View.INVISIBLE);
        } else {
            jobExpBar.setVisibility(View.VISIBLE);
            if (profileSubView.jobExpBar == null) {
                return;
            }
            profileSubView.jobExpBar.setVisibility(View.VISIBLE);

            // Progress is shown as a percentage of the experience needed
            jobExpBar.setMax(100);
            // The long product keeps jobExp * 100 from overflowing int before the division, so 250
            // of 1000 gives 25000 / 1000 = 25; the division truncates, so 999 of 1000 shows 99.
            int percent = (int)(jobExp * 100L / jobMaxExp);
            jobExpBar.setProgress(percent);

            // The sub view bar copies the main bar's max and progress rather than recomputing
            // them.
            profileSubView.jobExpBar.setMax(jobExpBar.getMax());
            profileSubView.jobExpBar.setProgress(jobExpBar.getProgress());

        }
    }

    public void setHp(ActorState aiData) {
        TextView textView = hpText;
        StringBuilder sb = unnamed.StringHelper.createBuilder("");
        int hp = aiData.hp;
        sb.append(hp);
        sb.append(" / ");
        int maxHp = aiData.maxHp;
        TextViewHelper.appendAndSet(sb, maxHp, textView);

        if (hpBar != null) {
            hpBar.setMax(maxHp);
            hpBar.setProgress(hp);
        }
    }

    public void setWeight(ActorState aiData) {
        TextView textView = weightText;
        StringBuilder sb = unnamed.StringHelper.createBuilder("Weight : ");
        int weight = aiData.weight;
        // Both values are divided by 10 with integer truncation, so a weight of 12345 shows as
        // 1234 and a maximum of 8009 as 800.
        int adjustedWeight = weight / 10;
        sb.append(adjustedWeight);
        sb.append(" / ");
        int maxWeight = aiData.maxWeight;
        int adjustedMaxWeight = maxWeight / 10;
        sb.append(adjustedMaxWeight);
        // Returning here also skips the sub view label, whose numbers go through
        // DigestHolder.format instead of a plain append.
        if (textView == null) {
            return;
        }
        textView.setText(sb.toString());
        TextView weightLabel = profileSubView.weightLabel;
        StringBuilder labelSb = unnamed.StringHelper.createBuilder("W: ");
        labelSb.append(unnamed.DigestHolder.format(weight / 10));
        labelSb.append(" / ");
        labelSb.append(unnamed.DigestHolder.format(maxWeight / 10));
        if (weightLabel == null) {
            return;
        }
        weightLabel.setText(labelSb.toString());
    }

    public void setBaseExp(ActorState aiData) {
        long baseExp = aiData.baseExp;
        long baseMaxExp = aiData.baseExpMax;

        if (baseExpBar == null) {
            return;
        }

        // Follows the same steps as setJobExp: a maximum below 1 hides both bars, otherwise both
        // show the truncated percentage, so 3 of 7 gives 300 / 7 = 42.
        if (baseMaxExp < 1) {
            baseExpBar.setVisibility(View.INVISIBLE);
            if (profileSubView.baseExpBar == null) {
                return;
            }
            profileSubView.baseExpBar.setVisibility(View.INVISIBLE);
        } else {
            baseExpBar.setVisibility(View.VISIBLE);
            if (profileSubView.baseExpBar == null) {
                return;
            }
            profileSubView.baseExpBar.setVisibility(View.VISIBLE);

            // Progress is shown as a percentage of the experience needed
            baseExpBar.setMax(100);
            int percent = (int)(baseExp * 100L / baseMaxExp);
            baseExpBar.setProgress(percent);

            profileSubView.baseExpBar.setMax(baseExpBar.getMax());
            profileSubView.baseExpBar.setProgress(baseExpBar.getProgress());
        }
    }

    @Override
    public void onHide() {
        // Throws NullPointerException when the activity has no profileData, since profileIcons is
        // read from it below.
        Objects.requireNonNull(AppContext.activity.profileData);
        Activity content = AppContext.activity;
        if (content == null) {
            return;
        }

        ImageView imageView = (ImageView) content.findViewById(R.id.imageview_profile);
        // The first entry of profileIcons goes back into the activity's profile image view once
        // this panel closes.
        Bitmap profileBitmap = AppContext.activity.profileData.profileIcons[0];
        if (imageView == null) {
            return;
        }
        imageView.setImageBitmap(profileBitmap);
    }

    @Override
    public void onShow() {
        if (profileSubView == null) {
            return;
        }
        profileSubView.clearView();
        TextView profileSection = AppContext.activity.profileData.profileSection;
        if (profileSection == null) {
            return;
        }
        // The cast requires profileSection to sit in a RelativeLayout; any other parameter type
        // throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) profileSection.getLayoutParams();
        if (rootView == null) {
            return;
        }
        int id = rootView.getId();
        if (layoutParams == null) {
            return;
        }
        // Anchoring profileSection BELOW this panel's root view id places it under the panel;
        // setLayoutParams is called afterwards so the changed rule reaches layout.
        layoutParams.addRule(RelativeLayout.BELOW, id);
        if (AppContext.activity.profileData.profileSection == null) {
            return;
        }
        AppContext.activity.profileData.profileSection.setLayoutParams(layoutParams);
    }

}
