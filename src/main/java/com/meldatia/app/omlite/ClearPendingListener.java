package com.meldatia.app.omlite;

import android.content.DialogInterface;

class ClearPendingListener implements DialogInterface.OnClickListener {
    final OmActivity activity;

    ClearPendingListener(OmActivity activity) { this.activity = activity; }

    /**
     * Only marks the overlay closed; no preference is written.
     */
    public void onClick(DialogInterface dialog, int which) {
        activity.overlayOpen = false;
    }
}
