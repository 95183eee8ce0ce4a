package com.meldatia.app.omlite;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
	final MyDialogPreference preference;

	CancelDialogListener2(MyDialogPreference preference) {
		this.preference = preference;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
