/*
 * Wraps a FontLoader.load call with a fixed path, context, config and mode so that it can be
 * passed to anything that runs a Callable; call returns whatever load returns.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class LoaderCallable implements Callable {
   public final String path;
   public final Context context;
   public final LoadConfig config;
   public final int mode;

   @Override
   public Object call() {
      return FontLoader.load(this.path, this.context, this.config, this.mode);
   }

   public LoaderCallable(String path, Context context, LoadConfig config, int mode) {
      this.path = path;
      this.context = context;
      this.config = config;
      this.mode = mode;
   }
}
