/*
 * Click handler that opens this app's store page, built from the activity's package name.
 */
package app.imageedit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import developer.prabir.smsfile.MainActivity;

public class MarketLinkListener implements View.OnClickListener {
	public final MainActivity activity;

	public MarketLinkListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// A store URI is tried first; if starting it throws, for example when no app handles
			// that scheme, the same page is opened through a web URL instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (Exception e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
		}
	}
}
