package com.meldatia.app.omlite;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
	final OmActivity activity;

	CancelDialogListener(OmActivity activity) { 
		this.activity = activity;
	}

	public void onCancel(DialogInterface dialog) {
		// Same as CancelActivityListener: cancelling clears the overlay flag.
		activity.overlayOpen = false;
	}
}
