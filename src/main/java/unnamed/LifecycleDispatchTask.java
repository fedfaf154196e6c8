/*
 * Runnable that advances the owner's lifecycle registry when its counters reach zero: with no
 * started entries it marks the owner paused and dispatches ON_PAUSE, and with no resumed entries
 * on a paused owner it dispatches ON_STOP and marks it stopped.
 */
package unnamed;

public class LifecycleDispatchTask implements Runnable {
    public final ErrorReporterN owner;

    public LifecycleDispatchTask(ErrorReporterN errorReporterN) {
        this.owner = errorReporterN;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.owner.startedCount == 0) {
            this.owner.paused = true;
            LifecycleRegistry lifecycleRegistry = this.owner.registry;
            LifecycleEvent lifecycleEvent2 = LifecycleEvent.ON_PAUSE;
            if (lifecycleRegistry == null) {
                new NullHotspotReporter().stop();
                return;
            }
            lifecycleRegistry.handleEvent(lifecycleEvent2);
        }
        ErrorReporterN errorReporterN = this.owner;
        // Since paused may have just been set above, one run can send ON_PAUSE followed by
        // ON_STOP, in that order.
        if (errorReporterN.resumedCount == 0 && errorReporterN.paused) {
            LifecycleRegistry lifecycleRegistry2 = errorReporterN.registry;
            LifecycleEvent lifecycleEvent3 = LifecycleEvent.ON_STOP;
            if (lifecycleRegistry2 == null) {
                new DispatchStub().cancel();
                return;
            }
            lifecycleRegistry2.handleEvent(lifecycleEvent3);
            errorReporterN.stopped = true;
        }
    }
}
