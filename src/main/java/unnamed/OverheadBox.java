package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

/**
 * Overlay box showing a record's name and icon; it is built, attached to the overlay and measured
 * in the constructor.
 */
public class OverheadBox
{
	public RecordInfo info;
	public RelativeLayout root;
	public TextView label;
	public ImageView icon;
	public OffsetPoint size;

	public OverheadBox(RecordInfo record)
	{
		info = record;

		root = (RelativeLayout) XmlLayout.inflate(AppContext.current, R.layout.overhead_box);
		label = (TextView) root.findViewById(R.id.textView1);
		icon = (ImageView) root.findViewById(R.id.imageView1);

		label.setText(info.name);

		// A color of 0 keeps the layout's text color; any other value gets full alpha, so 0x00FF00
		// becomes 0xFF00FF00.
		if (info.color != 0)
			label.setTextColor(0xFF_000000 | info.color);

		AppContext.current.ui.setIcon(icon, "data/texture/" + info.path, null, new IconLoadCallback(this));

		//
		// Every kind but 4 shows only the icon: no label, no background
		//

		if (info.kind != 4)
		{
			ViewGroup.LayoutParams lp = label.getLayoutParams();
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			label.setLayoutParams(lp);

			label.setVisibility(View.GONE);
			root.setBackground(null);

			lp = icon.getLayoutParams();
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		// The box is attached and raised above the other overlay children before measuring.
		AppContext.current.ui.rootLayout.addView(root);
		AppContext.current.ui.rootLayout.bringChildToFront(root);

		// measure(0, 0) passes UNSPECIFIED on both axes, so size holds the box's natural width and
		// height.
		root.measure(0, 0);

		size = new OffsetPoint(root.getMeasuredWidth(), root.getMeasuredHeight());		
	}

	/** Takes the box off the overlay. */
	public void release()
	{
		if (root.getParent() instanceof ViewGroup)
			((ViewGroup) root.getParent()).removeView(root);
	}
}
