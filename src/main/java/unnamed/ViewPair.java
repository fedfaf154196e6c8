/*
 * Plain holder that pairs a layout view with a chrome host view.
 */
package unnamed;

import android.view.View;

public class ViewPair implements LayoutSource {
  public View layout;
  public View chromeHost;
}
