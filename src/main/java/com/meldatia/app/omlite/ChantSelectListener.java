/*
 * Handles a tap in the mantra list: it stops the ticker, makes that row's mantra current, saves
 * the choice and the play state, and switches mantra.
 */
package com.meldatia.app.omlite;

import android.view.View;
import android.widget.AdapterView;

class ChantSelectListener implements AdapterView.OnItemClickListener {

	final OmActivity activity;

    ChantSelectListener(OmActivity activity) {
        this.activity = activity;
    }

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		activity.stopTicker();
		// Row positions map to mantra indices through positionToMantra; the modulo keeps the index
		// within mantraNames.
		OmActivity.chantIndex = activity.positionToMantra.get(position) % OmActivity.mantraNames.length;
		OmActivity.putStringPref("CHANT", "" + OmActivity.chantIndex);
		OmActivity.putIntPref("PLAY_STATE", activity.playState);
		activity.switchMantra();
		activity.closeAllPanels();
	}
}
