/*
 * Runs InputManager initialization, only when it reports ready, inside a named systrace section;
 * the section is ended on normal return and on any thrown error, which is then rethrown.
 */
package unnamed;

import android.os.Trace;

public class EmojiInitTask implements Runnable {
    @Override
    public void run() {
        try {
            int i = BuildInfo.sdkInt;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (InputManager.isReady()) {
                InputManager.getInstance().init();
            }
        } catch (Throwable e) {
            int i = BuildInfo.sdkInt;
            Trace.endSection();
            throw e;
        }
        Trace.endSection();
    }
}
