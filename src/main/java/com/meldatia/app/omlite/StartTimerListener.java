/*
 * Dialog handler that starts a new Timer running ProgressTimerTask every second, then registers a
 * NoisyReceiver for the audio-becoming-noisy broadcast.
 */
package com.meldatia.app.omlite;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.Timer;

class StartTimerListener implements DialogInterface.OnClickListener {
    final OmActivity activity;

    StartTimerListener(OmActivity activity) { this.activity = activity; }

	public void onClick(DialogInterface dialog, int id) {
		activity.ticker = new Timer();
	    // A delay of 0 runs the first tick at once; the fixed rate keeps ticks one second apart on
	    // average.
	    activity.ticker.scheduleAtFixedRate(new ProgressTimerTask(activity), 0, 1000);	//call back every second

	    try {
		    activity.noisyReceiver = new NoisyReceiver(activity);
	    	IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
	    	activity.registerReceiver(activity.noisyReceiver, filter);
	    } catch (Exception e) {
	    }
	}
}
