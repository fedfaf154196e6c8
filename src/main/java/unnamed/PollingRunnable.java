/*
 * Calls executor.poll repeatedly until the thread is interrupted or poll throws
 * InterruptedException, then returns.
 */
package unnamed;

public class PollingRunnable implements Runnable
{
	public final SerialExecutor executor;
	
	public PollingRunnable( SerialExecutor executor )
	{
		super();
		
		this.executor = executor;
	}
	
	@Override
	public void run()
	{
		try
		{
			do
			{
				executor.poll();
			}
			while( ! Thread.interrupted() );
		}
		catch( InterruptedException e ) {}
	}
}
