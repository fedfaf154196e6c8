/*
 * When a touch scroll begins, refreshes the host popup if its input method mode is anything but
 * INPUT_METHOD_NOT_NEEDED and it has content. Other scroll states and onScroll do nothing.
 */
package unnamed;

import android.os.Handler;
import android.widget.AbsListView;
import android.widget.PopupWindow;

public class ScrollStateListener implements AbsListView.OnScrollListener {
	
	public final PopupHost host;
	
	public ScrollStateListener(PopupHost host) {
		this.host = host;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			if(host.popup==null) {
				new PopupGuard().check();
				return;
			}
			if (host.popup.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED) {
				if(host.popup==null) {
					new FillStyle().setFillColor(-8);
					return;
				}
				if (host.popup.getContentView() != null) {
					final Handler handler = host.handler;
					if(handler==null) {
						new CloneableState().clone();
						return;
					}
					// Queued posts of the updater are dropped, and then it runs at once instead of
					// later.
					handler.removeCallbacks(host.updater);
					if(host.updater==null) {
						new UpdaterGuard().check();
						return;
					}
					host.updater.run();
				}
			}
		}
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
	}
	
}
