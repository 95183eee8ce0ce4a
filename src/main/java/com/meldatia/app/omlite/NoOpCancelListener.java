/*
 * Cancel handler that does nothing when a dialog is cancelled; the stored activity is never read.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnCancelListener {
    final OmActivity activity;

	NoOpCancelListener(OmActivity activity) { this.activity = activity; }

    @Override
    public void onCancel(DialogInterface dialog) { }
}
