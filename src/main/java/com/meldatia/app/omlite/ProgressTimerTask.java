package com.meldatia.app.omlite;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final OmActivity activity;
	 
	ProgressTimerTask(OmActivity activity) {this.activity = activity;}
	
	public void run(){
		// Runs on the Timer thread; UI work is posted, and only while playing, delayed, done or in a chant gap.
		if (activity.playState == activity.statePlaying || activity.playState == activity.stateDelayed || activity.playState == activity.stateDone || activity.playState == activity.stateChantGap) {
			activity.runOnUiThread(activity.progressUpdater);
		}
	}
}
