/*
 * Dialog handler that stops the ticker, zeroes and saves elapsed seconds and the current mantra's
 * chant count, saves the play state, then reloads through switchMantra.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class ResetSessionListener implements DialogInterface.OnClickListener {
    final OmActivity activity;
	 
	ResetSessionListener(OmActivity activity) { this.activity = activity; }

	public void onClick(DialogInterface dialog, int id) {
		activity.stopTicker();
		OmActivity.elapsedSecs = 0;
		OmActivity.putIntPref("ELAPSED_SECS", 0);
		activity.saveChantCount(OmActivity.chantIndex, 0);
		OmActivity.putIntPref("PLAY_STATE", activity.playState);
		activity.switchMantra();
	}
}
