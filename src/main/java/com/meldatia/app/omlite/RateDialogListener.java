/*
 * Dialog button handler for MyDialogPreference that opens the rate_url resource in a viewing
 * activity.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateDialogListener implements DialogInterface.OnClickListener {
	final MyDialogPreference preference;

	RateDialogListener(MyDialogPreference preference) {
		this.preference = preference;
	}

	/**
	 * The pressed button is ignored. If starting the activity throws, the preference's
	 * error_message string is shown as a toast.
	 */
	@Override
	public void onClick(DialogInterface ignored, int i) {
		try {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri
					.parse(preference
							.getResourceString(R.string.rate_url)));
			preference.context.startActivity(it);
		} catch (Exception e) {
			preference.showToast(preference
					.getResourceString(R.string.error_message));
		}
	}
}
