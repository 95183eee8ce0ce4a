/*
 * Dialog button handler that erases the current chant's stored gap, reloads the gap value into the
 * activity and marks the overlay closed.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class ChantGapClearListener implements DialogInterface.OnClickListener {
    final OmActivity activity;

    ChantGapClearListener(OmActivity activity) { this.activity = activity; }

	public void onClick(DialogInterface dialog, int id) {
		OmActivity.putStringPref("CHANT_GAP_" + OmActivity.chantIndex, "");
		activity.chantGapMs = activity.getChantGap();
		activity.overlayOpen = false;
	}
}
