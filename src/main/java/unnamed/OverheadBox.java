/*
 * Builds a floating box from the overhead_box layout, an icon plus a text label, and adds it on
 * top of the HUD overlay. One constructor fills it from a RecordInfo; the other ties it to a
 * MapActorView, routes taps to one click listener and places it. updatePosition keeps the box over
 * its actor, and refresh shows the current bitmap entry or has the actor view drop the box.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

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

		if (info.color != 0)
			label.setTextColor(0xFF_000000 | info.color);

		// The icon loads from data/texture/ plus info.path, with an IconLoadCallback holding this
		// box.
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

		AppContext.current.ui.rootLayout.addView(root);
		AppContext.current.ui.rootLayout.bringChildToFront(root);

		// A measure spec of 0 is UNSPECIFIED, so the box reports its natural size, which size
		// keeps for placement.
		root.measure(0, 0);

		size = new OffsetPoint(root.getMeasuredWidth(), root.getMeasuredHeight());		
	}

	/** Takes the box off the overlay. */
	public void release()
	{
		// Removes only while the box still has a ViewGroup parent, so a second call does nothing.
		if (root.getParent() instanceof ViewGroup)
			((ViewGroup) root.getParent()).removeView(root);
	}

	// The box over a map actor: an icon and a text label that float over it on the HUD overlay.
	public ProgressLabelEntry progressLabel;
	public BitmapEntry bitmap;
	public ResourceLoader loader;
	public BitmapEntry fallback;
	
	public MapActorView actorView;
	public RelativeLayout layout;
	public TextView textView;
	public ImageView imageView;
	public View.OnClickListener clickListener;
	
	public OverheadBox(MapActorView aw) {
		// One listener serves the layout, icon and text, so a tap on any part reaches the same
		// handler.
		this.clickListener = new RunClickListener(this);
		// the layout, under the name release() and MapActorView.removeOverheadBox read it by as well
		this.root = this.layout = (RelativeLayout) XmlLayout.inflate(AppContext.mainActivity, R.layout.overhead_box);
		// the text view, under the name the room handlers read it by as well
		this.label = this.textView = (TextView) layout.findViewById(R.id.textView1);
		this.size = new OffsetPoint();
		this.imageView = (ImageView) layout.findViewById(R.id.imageView1);
		
		this.layout.setOnClickListener(clickListener);
		this.imageView.setOnClickListener(clickListener);
		this.textView.setOnClickListener(clickListener);
		
		actorView = aw;
		AppContext.mainActivity.hud.rootLayout.addView(layout);
		AppContext.mainActivity.hud.rootLayout.bringChildToFront(layout);
		
		layout.measure(0, 0);
		size.x = layout.getMeasuredWidth();
		size.y = layout.getMeasuredHeight();
		
		// size is measured first so that the first placement knows the box dimensions.
		updatePosition();
	}
	
	/**
	 * Lifts the actor position 15 units on y and projects it to the screen. A point on or beyond
	 * any screen edge hides the box; otherwise the box is shown and placed with y mirrored against
	 * the screen height, e.g. y 200 on a 720-tall screen gives 520. Does nothing while
	 * AppContext.world is null.
	 */
	public void updatePosition() {
		if (AppContext.world == null)
			return;
		
		Vector3 tmpVec = new Vector3(actorView.position);
		if (tmpVec == null) {
			new VectorCheck().verify((byte) 5, (byte) 1);
			return;
		}
		tmpVec.add(new Vector3(0.0f, 15.0f, 0.0f));
		
		BattleView battleView = AppContext.battleView;
		if (battleView == null) {
			new ProjectionCheck().verify((byte) 3, (byte) 6);
			return;
		}
		ListViewFallback screenPos = battleView.project(tmpVec);
		if (screenPos.x <= 0.0f || screenPos.x >= AppContext.battleView.screenSize.x || screenPos.y <= 0.0f || screenPos.y >= AppContext.battleView.screenSize.y) { // off screen
			if (layout == null) {
				new VisibilityCheck().verify();
				return;
			}
			layout.setVisibility(View.GONE);
		}
		else {
			if (layout == null) {
				new OverlayDrawable().setAlpha(-6);
				return;
			}
			layout.setVisibility(View.VISIBLE);
			
			MainUiState hud = AppContext.mainActivity.hud;
			Point position = new Point((int) screenPos.x, AppContext.battleView.screenSize.y - (int) screenPos.y);
			if (hud == null) {
				new LayoutListener().onGlobalLayout();
				return;
			}
			hud.placeView(layout, position, size, true);
		}
	}
	
	/**
	 * Takes loader, then progressLabel, then fallback, and shows the first non-null one's bitmap
	 * and name; when all are null, the actor view removes this box.
	 */
	public void refresh() {
		BitmapEntry a = loader != null ? loader : progressLabel;
		if (a == null)
			a = fallback;
		
		bitmap = a;
		if (bitmap != null) {
			if (imageView == null) {
				new IconCheck().verify();
				return;
			}
			imageView.setImageBitmap(bitmap.bitmap);
			if (textView == null) {
				new LabelCheck().verify(new byte[3]);
				return;
			}
			textView.setText(bitmap.name);
		}
		else {
			if (actorView == null) {
				new ActorCheck().verify();
				return;
			}
			actorView.removeOverheadBox();
		}
	}
}
