package com.meldatia.app.omlite;

import android.view.View;
import android.widget.AdapterView;

class ChantPickListener implements AdapterView.OnItemClickListener {

    final OmActivity activity;
	 
	ChantPickListener(OmActivity activity) {this.activity = activity;}
	
	/**
	 * Same steps as ChantSelectListener: stop ticker, map position modulo mantraNames.length, save
	 * CHANT and PLAY_STATE, switch, close panels.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		activity.stopTicker();
		OmActivity.chantIndex = activity.positionToMantra.get(position) % OmActivity.mantraNames.length;
		OmActivity.putStringPref("CHANT", "" + OmActivity.chantIndex);
		OmActivity.putIntPref("PLAY_STATE", activity.playState);
		activity.switchMantra();
		activity.closeAllPanels();
	}
}
