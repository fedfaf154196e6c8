/*
 * Switches the activity to the loading layout and prepares it. It resets the hotkey bar and wires
 * the layout's progress bar into it with a maximum of 100. It then picks one random line of the
 * raw tips resource as the hint text and shows the given bitmap as the loading image. Only after
 * every step succeeds is the first entry of readyFlags.ready set, so code waiting on it sees a
 * fully built screen.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.motroline.andro.R;

public class LoadingScreenRunnable
implements Runnable {
        public final ReadyFlags readyFlags;
        public final android.graphics.Bitmap bitmap;

public LoadingScreenRunnable(ReadyFlags readyFlags, Bitmap bitmap) {
        this.readyFlags = readyFlags;
        this.bitmap = bitmap;
        }

@Override
public void run() {
        {
// Reset hotkey bar
        if (AppContext.activity.hotkeyBar == null) {
            new EmojiInitTask().run();
            return;
        }
        AppContext.activity.hotkeyBar.reset();

            // Show the loading screen
            View loadingScreenView = XmlLayout.inflate(AppContext.activity, R.layout.loading);            {
                if (AppContext.activity == null)
                {
                    new GuildPositionsScreen().refresh();
                    return;
                }
                // setContentView has to run before the findViewById calls below, because the
                // progress bar, image view and tips view all belong to the loading layout.
                AppContext.activity.setContentView(loadingScreenView);
            }
            // Set up the progress bar
            if (AppContext.activity == null)
            {
                new ErrorCodeReporter().report();
                return;
            }
            // Storing the bar on the hotkey bar lets other code report progress into it; with a
            // maximum of 100, progress values run from 0 to 100.
            AppContext.activity.hotkeyBar.progressBar =
                    (ProgressBar) AppContext.activity.findViewById(R.id.progressbar);
            if (AppContext.activity.hotkeyBar.progressBar == null)
            {
                new ArrayHelper().apply();
                return;
            }
            AppContext.activity.hotkeyBar.progressBar.setMax(100);

            // Update loading screen with a one with loaded screenshot
            int[] stateSet = new int[6];
            if (AppContext.activity == null)
            {
                new DialogFallback().onStateChange(stateSet);
                return;
            }
            ImageView imageViewLoadingscreen =
                    (ImageView) AppContext.activity.findViewById(R.id.imageview_loadingscreen);

            // Select a random line from the tips file
            if (AppContext.activity == null)
            {
                new PartyScreen().show();
                return;
            }
            TextView textViewTips = (TextView) AppContext.activity.findViewById(R.id.textView1);
            if (AppContext.activity == null)
            {
                new SceneDrawState().clone();
                return;
            }
            String tipsContent = AppContext.activity.readText(R.raw.tips);
            if (tipsContent == null)
            {
                new ScaledView().setScaleX(Float.MIN_VALUE);
                return;
            }
            String[] tips = tipsContent.split("\r?\n"); // Split by lines (separate\n or \r\n)
            // Math.random() is below 1.0, so the index stays within 0 to length-1; with three
            // tips, a draw of 0.7 gives index 2.
            int tipIndex = (int) (Math.random() * (double) tips.length);
            String randomTip = tips[tipIndex];

            // Set the text
            if (textViewTips == null)
            {
                Activity hookActivity = new Activity();
                new ActivityHook().onActivityPostStarted(hookActivity);
                return;
            }
            textViewTips.setText(randomTip);
            // Set the image
            if (imageViewLoadingscreen == null)
            {
                new MapActorView().reset();
                return;
            }
            // The bitmap is shown as passed in, with no scaling here.
            imageViewLoadingscreen.setImageBitmap(this.bitmap);
        }
        // Reached only when no early return fired; each early return leaves the flag untouched.
        readyFlags.ready[0] = true;
    }
                                           }
