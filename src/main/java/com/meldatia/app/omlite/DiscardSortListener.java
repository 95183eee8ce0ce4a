/*
 * Handles the discard button of a sorting prompt: it sets the activity's sortingMode flag to true
 * and closes every open panel.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class DiscardSortListener implements DialogInterface.OnClickListener {
    final OmActivity activity;

	DiscardSortListener(OmActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Enables sorting mode, then closes the panels; nothing is saved here.
        activity.sortingMode = true;
        activity.closeAllPanels();
    }
}
