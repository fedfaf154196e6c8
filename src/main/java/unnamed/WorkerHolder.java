/*
 * Wraps a `Worker` as a `Behavior` built with a null argument, forwarding `start` and `stop` to
 * the worker it holds.
 */
package unnamed;

public class WorkerHolder extends Behavior {

    public final Worker worker;

    public WorkerHolder(Worker worker) {
        super(null);
        this.worker = worker;
    }

    @Override
    public void start() {
        if(worker == null) {
            new FrameTicker().tick();
            return;
        }
        worker.start();
    }

    @Override
    public void stop() {
        if(worker == null) {
            new HaltSignal().fire();
            return;
        }
        worker.stop();
    }

}
