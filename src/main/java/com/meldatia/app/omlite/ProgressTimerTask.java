package com.meldatia.app.omlite;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final OmActivity activity;
	 
	ProgressTimerTask(OmActivity activity) {this.activity = activity;}
	
	public void run(){
		// Runs on the Timer thread; UI work is posted, and only in states 1, 3, 4 and 5.
		if (activity.playState == 1 || activity.playState == 3 || activity.playState == 4 || activity.playState == 5) {
			activity.runOnUiThread(activity.progressUpdater);
		}
	}
}
