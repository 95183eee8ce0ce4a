/*
 * Media completion handler that calls exitAfterBell on the activity when the player finishes.
 */
package com.meldatia.app.omlite;

import android.media.MediaPlayer;

class StopOnCompletionListener implements MediaPlayer.OnCompletionListener {

	final OmActivity activity;

	StopOnCompletionListener(OmActivity activity) { this.activity = activity; }

    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.exitAfterBell();
    }
}
