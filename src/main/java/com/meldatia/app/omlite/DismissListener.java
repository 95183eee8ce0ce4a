/*
 * Dialog button handler that only dismisses the dialog; the stored activity is not used.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final OmActivity activity;

	DismissListener(OmActivity activity) { this.activity = activity; }

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
