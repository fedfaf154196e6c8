/*
 * Runs one update of a packet connection and turns any failure into a disconnect. A
 * ConnectionException has its message logged; any other throwable is also handed to the activity's
 * crash reporter after the disconnect.
 */
package unnamed;

public class UpdateRunnable implements Runnable
{
	public final PacketConnection connection;

	public UpdateRunnable(PacketConnection connection)
	{
		this.connection = connection;
	}

	@Override
	public void run()
	{
		try 
		{
			this.connection.update();
		} 
		catch (ConnectionException ex) 
		{
			if(ex == null)
			{
				new KeyedByteMixer().mix(((byte) (2)), ((byte) (5)));
				return;
			}
			DebugLog2.log(ex.getMessage());
			if(this.connection.manager == null)
			{
				Vector3 vector = new Vector3();
				new Vector3().add(vector);
				return;
			}
			this.connection.manager.disconnect();
		} 
		catch (Throwable th) 
		{
			if(this.connection.manager == null)
			{
				new HelperH().getScaleX();
				return;
			}
			// The disconnect comes before the report, so the connection is already down when the
			// crash is recorded.
			this.connection.manager.disconnect();
			CrashReporter report = AppContext.activity.crashReporter;
			Thread cur = Thread.currentThread();
			if(report == null)
			{
				new MessageView().show();
				return;
			}
			report.report(cur, th);
		}
	}
}
