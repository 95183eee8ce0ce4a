/*
 * Preference click handler that asks for confirmation in a warning dialog and gives the positive
 * button to ResetConfirmClickListener, which does the reset; cancel only closes the dialog.
 */
package com.meldatia.app.omlite;

import android.app.AlertDialog;
import android.preference.Preference;

class ResetPreferenceListener implements Preference.OnPreferenceClickListener {

    final PreferencesActivity activity;

    ResetPreferenceListener(PreferencesActivity activity) {
        this.activity = activity;
    }

	public boolean onPreferenceClick(Preference preference) {
    	
        AlertDialog.Builder alert = new AlertDialog.Builder(activity.context);
        alert.setIcon(R.drawable.warn);
        alert.setTitle("Reset Settings!");
        alert.setMessage("Are you sure you want to reset the global settings to their default values?\n\nThis will NOT reset mantra level settings.");
        alert.setPositiveButton("Proceed with Reset", new ResetConfirmClickListener(this));
        alert.setNegativeButton(activity.getString(R.string.cancel), null);
        alert.show();
        
    	// Returning false reports the click as not handled, so default preference handling still
    	// runs.
    	return false;
	}
}
