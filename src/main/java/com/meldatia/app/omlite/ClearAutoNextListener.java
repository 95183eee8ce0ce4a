/*
 * Dialog click handler that erases the current chant's auto-next preference, recomputes the
 * activity's cached auto-next count and marks the overlay closed.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class ClearAutoNextListener implements DialogInterface.OnClickListener {
	final OmActivity activity;

	ClearAutoNextListener(OmActivity activity) { 
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		// Clear the auto-next setting of the current chant
		final String keyValue = "AUTO_NEXT_" + OmActivity.chantIndex;
		OmActivity.putStringPref(keyValue, "");    
	    // Re-read right after the write so the cached field matches the stored preference.
	    activity.autoNextCount = activity.getAutoNextCount();
	    
		activity.overlayOpen = false;
	}
	
}
