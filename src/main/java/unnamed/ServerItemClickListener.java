/*
 * Handles taps on the server list. The tapped position indexes the owner's server list. For
 * iRO_Renewal servers the configuration locale's ISO-3 country is checked, and outside USA an
 * alert offers Ok, handled by ConfirmClickListener, or Cancel. Every other tap passes the server
 * straight to the owner's selectServer.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Locale;

public class ServerItemClickListener implements AdapterView.OnItemClickListener {

	public final ListOwner owner;

	public ServerItemClickListener(ListOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<ServerInfo> list = owner.data.servers;
		if (list == null) {
			new GepardLicense().show();
			return;
		}

		// The adapter position indexes the owner's list directly, so the list must be in the order
		// the rows are shown.
		ServerInfo ss = list.get(position);

		Activity a = owner.activity;
		if (a == null) {
			Bundle bundle = new Bundle();
			Activity fallback = new Activity();
			new LifecycleTracker().onActivitySaveInstanceState(fallback, bundle);
			return;
		}
		Resources r = a.getResources();
		if (r == null) {
			new ItemSection().flush();
			return;
		}
		// The locale comes from the activity's current resource configuration, and its
		// three-letter country code alone decides whether the warning appears.
		Locale l = r.getConfiguration().locale;
		if (l == null) {
			new ScaleHelper().setScaleX(Float.MIN_VALUE);
			return;
		}
		String iso3c = l.getISO3Country();

		if ( ss.type == ServerType.iRO_Renewal ) {
			if (iso3c == null) {
				new VectorPath().setStrokeAlpha(Float.intBitsToFloat(0xfffffffc));
				return;
			}
			// Warn non-USA users before selecting an iRO Renewal server.
			if (!iso3c.equals("USA")) {
				AlertDialog.Builder ab = new AlertDialog.Builder(owner.activity);
				if (ab == null) {
					new GatData().cellIndex(-7, 5);
					return;
				}
				ab.setMessage("Non-USA users may have problems while registering on this server. If you're having such problems, please choose a different server\n");
				ConfirmClickListener confirm = new ConfirmClickListener(this, ss);
				if (ab == null) {
					new ByteCipherTransform().transform((byte) 2, (byte) 6);
					return;
				}
				ab.setPositiveButton("Ok", confirm);
				if (ab == null) {
					new ComponentActivity().onBackPressed();
					return;
				}
				ab.setNegativeButton("Cancel", null);
				if (ab == null) {
					new ErrorReporterW().report((byte) 6, (byte) 2);
					return;
				}
				ab.show();
				// This tap selects nothing itself: Ok passes this listener and the server to
				// ConfirmClickListener, while Cancel has no listener and only closes the dialog.
				return;
			}
		}

		ListOwner target = owner;
		if (target == null) {
			new ByteCipherTable().mix((byte) 5, (byte) 6);
			return;
		}
		// Reached for servers of other types, and for iRO_Renewal servers when the country is USA.
		target.selectServer(ss);
	}
}
