/*
 * A dialog panel built from the emotion layout whose grid holds an adapter only while the panel is
 * shown. onShow anchors the panel above the chat image view and attaches a new EntryAdapter(2);
 * onHide detaches it by setting the adapter to null. The item click and long-click listeners are
 * created with the panel and bound to the grid once, in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.motroline.andro.R;

public class EmotionPanel extends DialogPanel {
    public GridView gridView;
    public AdapterView.OnItemClickListener itemClickListener = new GridItemClickListener(this);
    public AdapterView.OnItemLongClickListener itemLongClickListener = new GridItemLongClickListener(this);

    public EmotionPanel() {
        super(R.layout.emotion);

        // rootView is read here, after super has run with the emotion layout, so the grid lookup
        // has to follow the super call.
        this.gridView = (GridView) rootView.findViewById(R.id.gridView1);
        this.gridView.setOnItemClickListener(itemClickListener);
        this.gridView.setOnItemLongClickListener(itemLongClickListener);
    }

    @Override
    public void onHide() {
        GridView g = gridView;
        if (g == null) {
            new StatsEntry().setState(1);
            return;
        }
        g.setAdapter(null);
    }

    @Override
    public void onShow() {
        View view = rootView;
        if (view == null) {
            new PaintHelper().getFillAlpha();
            return;
        }
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        if (relativeLayoutParams == null) {
            new MessageView().setSize(-1, -3);
            return;
        }
        // The cast assumes the root sits in a RelativeLayout. The ABOVE rule is added to the
        // existing params, which are then passed back through setLayoutParams so the layout picks
        // up the change.
        relativeLayoutParams.addRule(RelativeLayout.ABOVE, R.id.imageview_chat);

        View l = rootView;
        if (l == null) {
            new HelperH().getGroupName();
            return;
        }
        l.setLayoutParams(relativeLayoutParams);

        GridView g = gridView;
        EntryAdapter e = new EntryAdapter(2);
        if (g == null) {
            new ByteHelper().fail((byte) 3, (byte) 0);
            return;
        }
        g.setAdapter(e);
    }
}
