/*
 * Confirm handler for the settings reset: it removes a fixed list of global preference keys in one
 * editor commit, flags the preferences activity as changed and finishes it with a result.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class ResetConfirmClickListener implements DialogInterface.OnClickListener {
    final ResetPreferenceListener preference;

	ResetConfirmClickListener(ResetPreferenceListener resetPreference) {
        preference = resetPreference;
    }

	public void onClick(DialogInterface dialog, int id) {
        SharedPreferences.Editor editor = preference.activity.prefs.edit();
        // Only these exact keys are removed, so per-mantra keys such as CHANT_GAP_ followed by an
        // index stay.
        String[] globalKeys = {"AUTO_NEXT", "BACKGROUND", "BELL_SOUND", "CHANT_GAP", "END_NOTE_SOUND", "EXIT_MINUTES",
        		"FIXED_CHANT_COUNT", "HINDI_WORDINGS", "IS_TASKBAR_ON", "KEEP_SCREEN_ON", "REPEAT_BELL_COUNT", "RING_BELL_CHANT",
        		"RING_BELL_INTERVAL", "SUBTITLE_ON", "IS_AUTO_VOLUME", "START_VOLUME", "START_DELAY", "START_DELAY_SECS"};
        for (int i = 0; i< globalKeys.length; i++) {
        	editor.remove(globalKeys[i]);
        }
    	editor.commit();
        preference.activity.changed = true;
        preference.activity.finishWithResult();
    }
}
