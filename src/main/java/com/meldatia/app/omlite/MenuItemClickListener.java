/*
 * Main-menu click handler: it closes panels, then dispatches on the icon at the clicked position
 * to the hide list, mantra list, sort mode, preferences, share or help.
 */
package com.meldatia.app.omlite;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	
	final OmActivity activity;

	MenuItemClickListener(OmActivity activity) { this.activity = activity; }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		activity.closeAllPanels();
		// The action depends on the icon at the position, so reordering menuIcons keeps actions
		// matched to their icons.
		switch (activity.menuIcons[position]) {
			case R.drawable.hide: {
				activity.showHideMantraList();
				break;
			}
			case R.drawable.alert: {
				activity.showMantraList();
				break;
			}
            case R.drawable.sort: {
            	// Sort mode runs only on API level 11 and up; older devices get a warning dialog
            	// instead.
            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            		activity.startSortMode();
            	} else {
		            // The Ok button has no listener, so pressing it just closes the dialog.
		            new AlertDialog.Builder(activity.context)
		            .setIcon(R.drawable.warn)
		            .setTitle("Feature not supported!")
		            .setMessage("Sorry, this feature requires Android Version 3.0 or above.")
		            .setPositiveButton("Ok", null)
		            .show();
            }
				break;
			}
			case R.drawable.settings: {
				activity.openPreferences();
				break;
			}
			case R.drawable.share: {
				activity.shareApp();
				break;
			}
            case R.drawable.help: {
                activity.showHelp();
                break;
            }
		}
	}
}
