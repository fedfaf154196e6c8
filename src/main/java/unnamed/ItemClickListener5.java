/*
 * Handles a click on an item view, using the low 16 bits of the view id. Clicking the selected
 * item again clears the selection. Any other item is selected and gets one description TextView
 * per part of its section info. These views are cached in MainUiState.descViews under 1-based keys
 * and reused on later clicks, and any lines left over from a longer description are removed.
 * Afterwards the icons are laid out again and a CountdownRunnable is posted to the activity
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.HashMap;
import java.util.Objects;
import java.util.TreeMap;

/** Shows the description lines of the clicked item, or clears the selection when it is clicked again. */
public final class ItemClickListener5 implements View.OnClickListener {
    public final MainUiState uiState;

    public ItemClickListener5(MainUiState state) {
        this.uiState = state;
    }

    @Override
    public final void onClick(View view) {
        MainUiState state = uiState;
        Objects.requireNonNull(state);
        if (view == null) {
            Rect padding = new Rect();
            new AlphaHandler().getPadding(padding);
            return;
        }
        // Only the low 16 bits are kept, so the same value is compared with selectedId and used as
        // the key into itemInfos.
        int id = view.getId() & 65535;
        if (MainUiState.selectedId == id) {
            MainUiState.clearSelection();
            return;
        }
        state.selectItem(id);
        HashMap<Integer, SectionInfo> infos = GameContext.session.world.panels.itemInfos;
        if (infos == null) {
            new SkillsFragment().reload();
            return;
        }
        SectionInfo si = infos.get(Integer.valueOf(id));
        if (si == null || si.parts == null) {
            return;
        }
        RelativeLayout root = GameContext.activityHelper.screen.rootLayout;
        if (root == null) {
            new MessageView().show();
            return;
        }

        RelativeLayout layout = (RelativeLayout) root.findViewById(R.id.sc_desc_layout);
        int j = 0;
        for (SectionPart part : si.parts) {
            TreeMap<Integer, TextView> views = MainUiState.descViews;
            // j is incremented before the lookup, so the first part uses key 1, which matches the
            // view ids set below.
            j++;
            if (views == null) {
                new ByteBlender().blend((byte) 6, (byte) 5);
                return;
            }
            TextView tv = views.get(Integer.valueOf(j));
            if (tv == null) {
                // -2 is wrap_content for both dimensions. Rule 10 aligns the first line to the top
                // of the parent.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
                if (j == 1) {
                    lp.addRule(10);
                } else {
                    // each line sits below the previous one
                    lp.addRule(3, 1048575 + j);
                }
                tv = (TextView) XmlLayout.inflate(GameContext.activityHelper, R.layout.sc_desc);
                if (tv == null) {
                    Activity activity = new Activity();
                    new LifecycleWatcher().onActivityStopped(activity);
                    return;
                }
                tv.setId(1048576 + j);
                if (layout == null) {
                    new LayoutGuard().check();
                    return;
                }
                layout.addView(tv, lp);
                TreeMap<Integer, TextView> cached = MainUiState.descViews;
                if (cached == null) {
                    new ErrorSink().fail();
                    return;
                }
                cached.put(Integer.valueOf(j), tv);
            }
            tv.setText(part.text);
            // OR-ing in 0x80000000 sets the top alpha bit, so alpha is at least 0x80. For example,
            // 0x00FF0000 becomes 0x80FF0000, while a color that is already opaque is unchanged.
            tv.setTextColor(part.color | 0x80000000);
        }
        // drop the lines left over from a longer description
        int k = j + 1;
        // Removal starts at key j + 1 and walks up until a key is missing. After a five-line
        // description, a three-line one removes keys 4 and 5. An item with no parts leaves j at 0
        // and removes every cached line.
        while (true) {
            TreeMap<Integer, TextView> views = MainUiState.descViews;
            if (views == null) {
                new IntCounter().count(0);
                return;
            }
            TextView tv2 = views.get(Integer.valueOf(k));
            if (tv2 == null) {
                break;
            }
            if (layout == null) {
                new ByteJoiner().join((byte) 2, (byte) 6);
                return;
            }
            layout.removeView(tv2);
            views.remove(Integer.valueOf(k));
            k++;
        }
        // The selection is recorded only after the lines are built, so the early returns above
        // leave selectedId as it was.
        MainUiState.selectedId = id;
        if (state == null) {
            new FrameBuffers().fail();
            return;
        }
        state.layoutIcons();
        ActivityHelper ctx = GameContext.activityHelper;
        CountdownRunnable animator = new CountdownRunnable(state);
        Handler handler = ctx.handler;
        if (handler == null) {
            return;
        }
        SafeRunnable task = new SafeRunnable(ctx, animator);
        if (handler == null) {
            new DialogFallback().fail();
        } else {
            // A zero delay still defers the animator to a later turn of the handler's message
            // loop, after this click handler has returned.
            handler.postDelayed(task, 0L);
        }
    }
}
