/*
 * Edit-menu click handler: it closes panels, then picks a dialog by the icon at the clicked
 * position, next for auto-next and pause for chant gap.
 */
package com.meldatia.app.omlite;

import android.view.View;
import android.widget.AdapterView;

class ControlItemClickListener implements AdapterView.OnItemClickListener {

	final OmActivity activity;
	 
	ControlItemClickListener(OmActivity activity) {this.activity = activity;}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		activity.closeAllPanels();
		// Any other icon only closes panels.
		switch (activity.editMenuIcons[position]) {
			case R.drawable.next: {
				activity.showAutoNextDialog();
				break;
			}
			case R.drawable.pause: {
				activity.showChantGapDialog();
				break;
			}
		}
	}
}
