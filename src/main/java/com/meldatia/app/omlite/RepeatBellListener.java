/*
 * Drives a repeated bell by reusing one player: each completion of bellSound bumps the activity's
 * shared repeatBellsPlayed counter and restarts the same sound until repeatBellTotal is reached.
 */
package com.meldatia.app.omlite;

import android.media.MediaPlayer;

// Listener will be called when the repeat bell has finished playing
class RepeatBellListener implements MediaPlayer.OnCompletionListener {

	final OmActivity activity;
    /**
     * True when this ring sequence closes the session, so its last completion calls exitAfterBell.
     */
    private final boolean finishWhenDone;

    RepeatBellListener(OmActivity activity, boolean finishWhenDone) {
        this.activity = activity;
        this.finishWhenDone = finishWhenDone;
    }

	/**
	 * Counts each finished bell; with repeatBellTotal 3 the bell plays three times, then
	 * exitAfterBell runs only if finishWhenDone.
	 */
	public void onCompletion(MediaPlayer mediaPlayer) {
		activity.repeatBellsPlayed++;
		if (activity.repeatBellsPlayed < activity.repeatBellTotal) {
            activity.bellSound.start();
        } else if (finishWhenDone) {
            activity.exitAfterBell();
        }
    }
}
