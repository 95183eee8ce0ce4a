/*
 * Stops the ad icon rotation timer when the exit dialog closes, so no icon updates run after
 * dismissal.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class AdDismissListener implements DialogInterface.OnDismissListener {
	final ExitDialog owner;

	AdDismissListener(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (owner.adTimer != null) owner.adTimer.cancel();
	}
}
