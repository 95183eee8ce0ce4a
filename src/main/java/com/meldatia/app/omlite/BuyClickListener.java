/*
 * Opens the string resource named buy_url, looked up by name at run time in the app's own package,
 * when the pro button is tapped.
 */
package com.meldatia.app.omlite;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
	final ExitDialog owner;

	BuyClickListener(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public void onClick(View v) {
		owner.openUrl(owner.activity.getString(
				owner.activity.getResources().getIdentifier(
						"buy_url", "string", owner.packageName)));			
	}
}
