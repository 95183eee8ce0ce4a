/*
 * Starts the feedback email composer from the exit dialog's mail button.
 */
package com.meldatia.app.omlite;

import android.view.View;

class EmailClickListener implements View.OnClickListener {
	final ExitDialog owner;

	EmailClickListener(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public void onClick(View v) {
		owner.sendFeedbackEmail();
	}
}
