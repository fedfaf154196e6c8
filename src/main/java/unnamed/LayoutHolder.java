package unnamed;

import android.widget.RelativeLayout;

/**
 * The root view of layout id must be a RelativeLayout, or the cast throws.
 */
public abstract class LayoutHolder {
	public RelativeLayout layout;

	public LayoutHolder(int id, int flag) {
		this.layout = (RelativeLayout)XmlLayout.inflate(AppContext.activity, id);
	}

	public abstract void refresh();
}
