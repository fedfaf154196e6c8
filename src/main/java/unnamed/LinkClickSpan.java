/*
 * Clickable text span that, on click, loads the linked item stack into the panels' initializer and
 * then shows it; with no initializer the click does nothing.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkClickSpan extends ClickableSpan {
	public final ItemLink link;

	public LinkClickSpan(ItemLink link) {
		this.link = link;
	}

	@Override
	public void onClick(View v) {
		final Initializer id = AppContext.ui.panels.initializer;
		ItemStack item = link.item;
		if (id == null)
			return;
		id.setItem(item);
		if (AppContext.ui.panels.initializer == null)
			return;
		AppContext.ui.panels.initializer.show();
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
	}
}
