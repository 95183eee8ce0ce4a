/*
 * Opens the share page for the app's share URL from the exit dialog's share button.
 */
package com.meldatia.app.omlite;

import android.view.View;

class GplusClickListener implements View.OnClickListener {
	final ExitDialog owner;

	GplusClickListener(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public void onClick(View v) {
		owner.shareOnGplus();
	}
}
