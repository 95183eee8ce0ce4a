/*
 * Dialog button handler whose only effect is clearing the activity's overlayOpen flag, whichever
 * button was pressed.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final OmActivity activity;

	DismissDialogListener(OmActivity activity) { 
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		activity.overlayOpen = false;
	}
}
