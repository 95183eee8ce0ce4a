/*
 * Opens the rate_url string resource from the exit dialog's rate button, with openUrl's error
 * toast on failure.
 */
package com.meldatia.app.omlite;

import android.view.View;

class RateClickListener implements View.OnClickListener {
	final ExitDialog owner;

	RateClickListener(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public void onClick(View v) {
		owner.openUrl(owner.activity.getString(R.string.rate_url));
	}
}
