/*
 * Shows a cancelable alert on the app context saying the master-server connection was lost, and
 * attaches a DialogCancelListener built with this runnable. The constructor ignores its helper
 * argument.
 */
package unnamed;

import android.app.AlertDialog;

public class DisconnectDialogRunnable implements Runnable
{
	public DisconnectDialogRunnable( ActivityHelper helper )
	{
		
	}
	
	@Override
	public void run()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder( AppContext.context );
		
		if(builder == null) {
			new MapHelper<>().resize( -1 );
			return;
		}
		builder.setMessage( "Disconnected from master-server" );
		
		if(builder == null) {
			new VectorDrawableState().newDrawable();
			return;
		}
		// Lets back or an outside touch dismiss the dialog, which fires the cancel listener.
		builder.setCancelable( true );
		DialogCancelListener listener = new DialogCancelListener( this );
		
		if(builder == null) {
			new NullTargetHelper().clearTarget();
			return;
		}
		builder.setOnCancelListener( listener );
		
		if(builder == null) {
			new PendingRunnable().run();
			return;
		}
		builder.show();
	}
}
