/*
 * Dismisses the dialog on which the button was clicked, and changes no setting.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class PreferenceCancelListener implements DialogInterface.OnClickListener {
	final MyDialogPreference preference;

	PreferenceCancelListener(MyDialogPreference preference) {
		this.preference = preference;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
