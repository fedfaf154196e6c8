/*
 * Runs a material selection window with three name and icon slots, a title, an icon, an
 * all-materials line and a list to pick from. The constructor looks up those views, attaches the
 * list click handler and the OK button listener, then empties the slots through resetSelection.
 * refresh empties them again before showing the window, and onShow centers it in its parent. Both
 * listeners are handed this instance while it is still being built.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

public class MaterialSelectFragment extends DialogPanel {

	/** The view brought up to date when the selection is closed. */
	public UpdatableView target;
	
	public int selectedIndex;
	public SelectionTarget selectionTarget;
	public AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler(this);
	/**
	 * Entry i here pairs with entry i of materialIcons; the constructor fills all three of each.
	 */
	public TextView[] materialNames = new TextView[3];
	public ImageView[] materialIcons = new ImageView[3];
	/**
	 * Like the other initializers that read rootView, this runs after the DialogPanel constructor
	 * returns and before the constructor body.
	 */
	public TextView titleView = rootView.findViewById(R.id.textView1);
	public ImageView iconView = rootView.findViewById(R.id.imageView1);
	public ListView listView;
	public TextView allMaterialsView = rootView.findViewById(R.id.allmaterials);
	/**
	 * Three entries set to zero at the end of a full resetSelection; null until one completes.
	 */
	public int[] counts;
	/** Told of the item picked from the list. */
	public TradeListener listener = new MaterialPickListener(this);

	public MaterialSelectFragment() {
		super(R.layout.material_select);
		materialNames[0] = rootView.findViewById(R.id.material1);
		materialIcons[0] = rootView.findViewById(R.id.ImageMaterial1);
		materialNames[1] = rootView.findViewById(R.id.material2);
		materialIcons[1] = rootView.findViewById(R.id.ImageMaterial2);
		materialNames[2] = rootView.findViewById(R.id.material3);
		materialIcons[2] = rootView.findViewById(R.id.ImageMaterial3);
		listView = rootView.findViewById(R.id.listView1);
		GridView gv = rootView.findViewById(R.id.gridLayout1);
		listView.setOnItemClickListener(itemClickListener);
		
		Button button = (Button) rootView.findViewById(R.id.btn_ok);
		button.setOnClickListener(new ConfirmClickListener(this));
		
		listView.setOnItemClickListener(itemClickListener);
		resetSelection();
	}

	@Override
	public void onHide()
	{
	}

	/** The materials to choose from are in the list: the window shows with its slots empty. */
	@Override
	public void refresh()
	{
		resetSelection();
		show();
	}

	@Override
	public void onShow()
	{
		centerView();
	}
	
	@Override
	public void centerView()
	{
		if( rootView==null ) {
			new AnimationHelper().animate();
			return;
		}
		// Without layout params there is nothing to change, so the window stays where it is.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
		if (lp == null)
			return;
		if( lp==null ) {
			new OffsetPoint().apply(new Point());
			return;
		}
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		if( rootView ==null ) {
			new ActivityHelper().onCreate(new Bundle());
			return;
		}
		// Setting the params back makes the view lay out again with the centering rule applied.
		rootView.setLayoutParams(lp);
	}

	/**
	 * Runs before a pick; the slots filled so far stay, so up to three materials add up (they are
	 * emptied when the window is filled for an item).
	 */
	public void prepare()
	{
	}

	/**
	 * Clears names, hides icons, then clears the all-materials text, the icon and the title in
	 * that order; a null view stops it there, leaving later views, selectedIndex and counts
	 * unchanged.
	 */
	public void resetSelection()
	{
		if( materialNames[0]==null ) {
			new AudioHandler().play();
			return;
		}
		materialNames[0].setText(null);
		if( materialNames[1]==null ) {
			new DialogFallback().mutate();
			return;
		}
		materialNames[1].setText(null);
		if( materialNames[2]==null ) {
			new ListHost().hide();
			return;
		}
		materialNames[2].setText(null);
		if( materialIcons[0]==null ) {
			new ActivityHelper().onLowMemory();
			return;
		}
		materialIcons[0].setVisibility(View.INVISIBLE);
		if( materialIcons[1]==null ) {
			new AnimationHelper().start();
			return;
		}
		materialIcons[1].setVisibility(View.INVISIBLE);
		if( materialIcons[2]==null ) {
			new MapHelper<>().load(-4);
			return;
		}
		materialIcons[2].setVisibility(View.INVISIBLE);
		if( allMaterialsView==null ) {
			new MapHelper<>().isEmpty();
			return;
		}
		allMaterialsView.setText(null);
		if( iconView==null ) {
			new CacheOwner().refresh();
			return;
		}
		iconView.setVisibility(View.INVISIBLE);
		if( titleView==null ) {
			new EqualityCheck().equals(new Object());
			return;
		}
		titleView.setText(null);
		selectedIndex = 0;
		counts = new int[] { 0, 0, 0 };
	}
	
}
