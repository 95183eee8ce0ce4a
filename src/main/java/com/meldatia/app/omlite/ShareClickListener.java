/*
 * Starts the plain-text share of the app's share URL from the exit dialog.
 */
package com.meldatia.app.omlite;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final ExitDialog owner;

	ShareClickListener(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public void onClick(View v) {
		owner.shareText();
	}
}
