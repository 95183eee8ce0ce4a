package com.meldatia.app.omlite;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final OmActivity activity;

	ExitConfirmListener(OmActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ticker stops first, and a playState of 2 is stored as 0 before exitApp runs.
        activity.stopTicker();
        if (activity.playState == 2) {
            OmActivity.putIntPref("PLAY_STATE", 0);
        }

        activity.exitApp();
	}
}
