/*
 * Dialog handler that stops the ticker, zeroes the saved chant count of the current mantra, then
 * reloads it through switchMantra.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class ClearChantListener implements DialogInterface.OnClickListener {
    final OmActivity activity;

    ClearChantListener(OmActivity activity) { this.activity = activity; }

	public void onClick(DialogInterface dialog, int which) {
        activity.stopTicker();
        activity.saveChantCount(OmActivity.chantIndex, 0);
        activity.switchMantra();
	}
}
