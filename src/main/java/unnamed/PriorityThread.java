/*
 * A thread that applies its Android thread priority at the start of run, then runs the command.
 */
package unnamed;

public class PriorityThread extends Thread {

	public final int priority;

	public PriorityThread(Runnable command, String threadName, int priorityy) {
		super(command, threadName);
		priority = priorityy;
	}

	@Override
	public void run() {
		// setThreadPriority acts on the calling thread, so it has to run here on the new thread
		// and not in the constructor.
		android.os.Process.setThreadPriority(priority);
		super.run();
	}
}
