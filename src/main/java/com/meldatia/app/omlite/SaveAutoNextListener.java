/*
 * Dialog click handler that stores the entered text as-is as the current chant's auto-next
 * preference, refreshes the activity's cached count from it and marks the overlay closed.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;
import android.widget.EditText;

class SaveAutoNextListener implements DialogInterface.OnClickListener {
	final OmActivity activity;
	private final EditText input;

	SaveAutoNextListener(OmActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		String autoNext = input.getText().toString();

		final String keyValue = "AUTO_NEXT_" + OmActivity.chantIndex;
		OmActivity.putStringPref(keyValue, autoNext);
		activity.autoNextCount = activity.getAutoNextCount();

		activity.overlayOpen = false;
	}
	
}
