package unnamed;

import android.widget.RelativeLayout;

/**
 * The root view of layout id must be a RelativeLayout, or the cast throws.
 */
public abstract class LayoutHolder {
	public RelativeLayout layout;

	public LayoutHolder(int id, int flag) {
		this.layout = (RelativeLayout)XmlLayout.inflate(AppContext.activity, id);
		this.rootView = this.layout;
	}

	/** The page's root view, under the name the guild pages read it by: the same layout. */
	public RelativeLayout rootView;

	/** Brings the page up to date before the pager shows it. */
	public void load() {
		refresh();
	}

	public abstract void refresh();
}
