/*
 * Dialog handler that zeroes the stored total for the current mantra and refreshes the total-count
 * label from getTotalChantCount.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class ResetTotalCountListener implements DialogInterface.OnClickListener {
    final OmActivity activity;
    ResetTotalCountListener(OmActivity activity) { this.activity = activity; }

	public void onClick(DialogInterface dialog, int id) {
		OmActivity.putIntPref("TOTAL_" + OmActivity.chantIndex, 0);
		activity.totalCountText.setText("Total Chant Count: " + activity.getTotalChantCount());
	}
}
