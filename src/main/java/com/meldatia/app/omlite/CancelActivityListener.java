package com.meldatia.app.omlite;

import android.content.DialogInterface;

/**
 * Listener class tied to events from some dialogs
 */

class CancelActivityListener implements DialogInterface.OnCancelListener {

	private final OmActivity activity;

	CancelActivityListener(OmActivity activity) { 
		this.activity = activity;
	}

	public void onCancel(DialogInterface dialog) {
		// Clears the overlay flag when the dialog is cancelled with Back or an outside touch.
		activity.overlayOpen = false;
	}
	
}
