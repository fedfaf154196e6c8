package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

/**
 * Icon and text label that floats over a map actor on the HUD overlay.
 */
public class OverheadBox {
	public ProgressLabelEntry progressLabel;
	public BitmapEntry bitmap;
	public LoadingLabelEntry loader;
	public DefaultLabelEntry fallback;
	
	public MapActorView actorView;
	public RelativeLayout layout;
	public TextView textView;
	public Point size;
	public ImageView imageView;
	public View.OnClickListener clickListener;
	
	public OverheadBox(MapActorView aw) {
		this.clickListener = new RunClickListener(this);
		this.layout = (RelativeLayout) XmlLayout.inflate(AppContext.mainActivity, R.layout.overhead_box);
		this.textView = (TextView) layout.findViewById(R.id.textView1);
		this.size = new Point();
		this.imageView = (ImageView) layout.findViewById(R.id.imageView1);
		
		this.layout.setOnClickListener(clickListener);
		this.imageView.setOnClickListener(clickListener);
		this.textView.setOnClickListener(clickListener);
		
		actorView = aw;
		// Brought to the front so it draws above the other overlay views.
		AppContext.mainActivity.hud.overlayLayout.addView(layout);
		AppContext.mainActivity.hud.overlayLayout.bringChildToFront(layout);
		
		// Measuring with unspecified specs gives the content's natural size, which is later used
		// to place the box.
		layout.measure(0, 0);
		size.x = layout.getMeasuredWidth();
		size.y = layout.getMeasuredHeight();
		
		updatePosition();
	}
	
	public void updatePosition() {
		if (AppContext.mainActivity.world == null)
			return;
		
		Vector3 tmpVec = new Vector3(actorView.position);
		if (tmpVec == null) {
			new VectorCheck().verify((byte) 5, (byte) 1);
			return;
		}
		// Lifted 15 units on Y so the box sits above the actor.
		tmpVec.add(0.0f, 15.0f, 0.0f);
		
		BattleView battleView = AppContext.battleView;
		if (battleView == null) {
			new ProjectionCheck().verify((byte) 3, (byte) 6);
			return;
		}
		ListViewFallback screenPos = battleView.project(tmpVec);
		// Hidden when the projected point lies on or beyond a screen edge.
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
			
			Hud hud = AppContext.mainActivity.hud;
			// Y is flipped against the screen height: with a height of 800, a projected y of 100
			// becomes 700.
			Point position = new Point((int) screenPos.x, AppContext.battleView.screenSize.y - (int) screenPos.y);
			if (hud == null) {
				new LayoutListener().onGlobalLayout();
				return;
			}
			hud.placeView(layout, position, size, true);
		}
	}
	
	public void refresh() {
		// Chooses loader first, then progressLabel, then fallback. With none set, the box is
		// removed from the actor.
		BitmapEntry a = loader != null ? loader : progressLabel;
		if (a == null)
			a = fallback;
		
		bitmap = a;
		if (bitmap != null) {
			if (imageView == null) {
				new IconCheck().verify();
				return;
			}
			imageView.setImageBitmap(bitmap.icon);
			if (textView == null) {
				new LabelCheck().verify(new byte[3]);
				return;
			}
			textView.setText(bitmap.label);
		}
		else {
			if (actorView == null) {
				new ActorCheck().verify();
				return;
			}
			actorView.clearOverhead();
		}
	}
}
