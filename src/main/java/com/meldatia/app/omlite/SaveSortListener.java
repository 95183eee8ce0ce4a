package com.meldatia.app.omlite;

import android.content.DialogInterface;

/**
 * Dialog handler that sets sortingMode to true before calling imgSaveSortClicked, so that handler
 * runs with sorting marked active.
 */
class SaveSortListener implements DialogInterface.OnClickListener {
    final OmActivity activity;

    SaveSortListener(OmActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sortingMode = true;
        activity.imgSaveSortClicked(null);
    }
}
