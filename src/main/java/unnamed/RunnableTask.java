/*
 * Flushes the shared data cache, then queues a SplashScreenTask built with this runnable on the UI
 * thread. When there is no cache, nothing is queued.
 */
package unnamed;

public class RunnableTask implements Runnable
{
    public RunnableTask()
    {
    }

    public RunnableTask(PacketDecoder packetDecoder)
    {

    }

    @Override
    public void run() {
        DataCache cache = AppContext.cache;
        if (cache == null) {
            new HeaderChunk().readHeader();
            return;
        }
        cache.flush();

        ActivityHelper activity = AppContext.activity;
        SplashScreenTask target = new SplashScreenTask(
                this);
        if (activity == null) {
            new ErrorLog<>().equals(new Object());
        } else {
            activity.runOnUi(target);
        }
    }
}
