/*
 * Opens the more_url string resource through ExitDialog.openUrl, which shows a toast on failure.
 */
package com.meldatia.app.omlite;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
	final ExitDialog owner;

	MoreAppsClickListener(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public void onClick(View v) {
		owner.openUrl(owner.activity.getString(R.string.more_url));
	}
}
