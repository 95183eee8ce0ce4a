/*
 * Confirms an exit from a dialog button, leaving through exitApp after the activity's timer and
 * stored play state are tidied.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final OmActivity activity;

	ExitConfirmListener(OmActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ticker stops first, and a paused playState is stored as idle before exitApp runs.
        activity.stopTicker();
        // Only a paused state is rewritten; any other playState leaves PLAY_STATE as it was.
        if (activity.playState == activity.statePaused) {
            OmActivity.putIntPref("PLAY_STATE", activity.stateIdle);
        }

        activity.exitApp();
	}
}
