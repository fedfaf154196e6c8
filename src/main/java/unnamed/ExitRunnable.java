/*
 * Ends the whole process with exit status 1 when run.
 */
package unnamed;

public class ExitRunnable
        implements Runnable
{
    @Override
    public void run() {
        // Exit
        System.exit(1);
    }
}
