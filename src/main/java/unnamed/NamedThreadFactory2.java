/*
 * Creates threads that all share one fixed name and run at priority 10, which is
 * Thread.MAX_PRIORITY.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
   public final String name;

   public NamedThreadFactory2(String name) {
      this.name = name;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      String threadName = this.name;
      Thread thread = new Thread(runnable, threadName);
      thread.setPriority(10);
      return thread;
   }
}
