/*
 * Dialog button handler that stores the typed gap text for the current chant, then reloads the
 * activity's gap value and marks the overlay closed.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;
import android.widget.EditText;

class ChantGapInputListener implements DialogInterface.OnClickListener {
    final OmActivity activity;
    private final EditText gapInput;

    ChantGapInputListener(OmActivity activity, EditText e) {
        this.activity = activity;
        this.gapInput = e;
    }

    public void onClick(DialogInterface dialog, int id) {
        String gap = gapInput.getText().toString();
        // The text is stored as typed with no check here, so empty input stores the same value as
        // the clear handler.
        OmActivity.putStringPref("CHANT_GAP_" + OmActivity.chantIndex, gap);
        activity.chantGapMs = activity.getChantGap();
        activity.overlayOpen = false;
    }
}
