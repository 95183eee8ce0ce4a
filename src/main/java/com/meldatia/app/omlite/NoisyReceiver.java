/*
 * Broadcast receiver that holds the activity it acts on; it never sets the play state itself but
 * goes through the play button's own handler.
 */
package com.meldatia.app.omlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Pauses the chant, as the play button does, when the headphones are unplugged.
 */
class NoisyReceiver extends BroadcastReceiver {
    final OmActivity activity;

    NoisyReceiver(OmActivity activity) { this.activity = activity; }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a playing state is passed on, because imgPlayClicked toggles and would resume a
        // paused chant.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && activity.playState == activity.statePlaying) {
            activity.imgPlayClicked(null);
        }
    }
}
