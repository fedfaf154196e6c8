package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class UrlClickListener implements View.OnClickListener {
	public final LoginView loginView;

	public UrlClickListener(LoginView loginview) {
		loginView = loginview;
	}

	@Override
	public void onClick(View view) {
		String url = AppContext.config.url;
		// With no configured URL, the click does nothing.
		if (url != null) {
			if (url.startsWith("www."))
				url = StringHelper.addPrefix("http://", url);
			
			Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
			AppContext.activity.startActivity(i);
		}
	}
}
