package com.meldatia.app.omlite;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; no activity state or preference changes.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final OmActivity activity;

	DismissDialogListener2(OmActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
