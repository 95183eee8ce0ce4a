package com.meldatia.app.omlite;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Listener class tied to events of the Save Total Count dialog.
 */

class SaveTotalCountListener implements DialogInterface.OnClickListener {
	final OmActivity activity;
	private final EditText input;

	SaveTotalCountListener(OmActivity activity, EditText input) { 
		this.activity = activity;
		this.input = input;
	}

	// User has clicked Save button - save the new total chants value
	public void onClick(DialogInterface dialog, int whichButton) {
	      // Input is trimmed, and empty input saves 0. Anything that does not parse as an int is rejected unsaved.
	      String totalValue = input.getText().toString().trim();
	      int total;
	      try {
	    	  total = (!totalValue.equals("")) ? Integer.parseInt(totalValue) : 0;
	      } catch (NumberFormatException e) {
	    	  return;
	      }
   		  final String keyValue = "TOTAL_" + OmActivity.chantIndex;
		  OmActivity.putIntPref(keyValue, total);
		  // The label is reread through getTotalChantCount after saving, not taken from the input.
		  activity.totalCountText.setText("Total Chant Count: " + activity.getTotalChantCount());
	}
	
}
