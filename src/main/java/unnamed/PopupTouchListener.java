/*
 * Starts a delayed update when a press lands inside the host's shown popup window, and cancels it
 * on release. On ACTION_DOWN within the window's width and height, the host's updater is posted on
 * its handler after 250 ms. On ACTION_UP, any pending post of that updater is removed. These paths
 * return false, so the event is not consumed.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class PopupTouchListener implements View.OnTouchListener
{
    public final PopupHost host;

    public PopupTouchListener(PopupHost host)
    {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int action = event.getAction();
        if (event == null)
        {
            AudioHandler dummy = new AudioHandler();
            new BattleView().selectUnit(dummy, false);
            return true;
        }

        // Coordinates are relative to the touched view and truncated to int, so x 12.7 becomes 12.
        int x = (int) event.getX();
        if (event == null)
        {
            new MessageView().run();
            return false;
        }

        int y = (int) event.getY();
        if (action == MotionEvent.ACTION_DOWN)
        {
            PopupWindow w = host.window;
            if (w != null)
            {
                if (w == null)
                {
                    new BuySellDialog().close();
                    return true;
                }

                // The bounds test is half-open: x must lie in [0, width) and y in [0, height). A
                // press exactly at x == width counts as outside and posts nothing.
                if (w.isShowing() && x >= 0)
                {
                    PopupWindow w2 = host.window;
                    if (w2 == null)
                    {
                        new ByteScrambler().scramble();
                        return true;
                    }

                    if (x < w2.getWidth() && y >= 0)
                    {
                        PopupWindow w3 = host.window;
                        if (w3 == null)
                        {
                            GuardStub guard = new GuardStub();
                            new CoordinateSender().dispatch(guard, 7);
                            return false;
                        }

                        if (y < w3.getHeight())
                        {
                            PopupHost h = host;
                            Handler h2 = h.handler;
                            ListPopupUpdater pu = h.updater;

                            if (h2 == null)
                            {
                                new FieldReporter().report();
                                return true;
                            }

                            // The updater runs only if the press outlasts 250 ms, because
                            // ACTION_UP removes it before then.
                            h2.postDelayed(pu, 250L);
                            return false;
                        }
                    }
                }
            }
        }

        if (action == MotionEvent.ACTION_UP)
        {
            PopupHost h = host;
            Handler h2 = h.handler;
            ListPopupUpdater pu = h.updater;

            if (h2 == null)
            {
                new ColorHelper().mix((byte) 4, (byte) 1);
                return false;
            }

            // Calling removeCallbacks when nothing is pending has no effect, so every release can
            // call it.
            h2.removeCallbacks(pu);
        }

        return false;
    }
}
