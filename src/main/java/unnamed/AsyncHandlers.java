/*
 * Creates an asynchronous Handler on the given looper, exempt from sync barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
