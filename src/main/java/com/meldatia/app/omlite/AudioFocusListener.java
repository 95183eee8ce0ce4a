package com.meldatia.app.omlite;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final OmActivity activity;
    AudioFocusListener(OmActivity activity) { this.activity = activity; }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Any exception while toggling is swallowed, leaving playState as it was at that point.
        try {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Keeps the state from before the loss, so a later gain can restore it.
                activity.stateBeforeFocusLoss = activity.playState;
                if (activity.playState == activity.statePlaying) {
                    activity.imgPlayClicked(null);
                } else {
                    activity.playState = activity.statePaused;
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (activity.stateBeforeFocusLoss == activity.statePlaying) { // we had paused previously due to loss of focus
                    activity.imgPlayClicked(null);
                } else {
                    activity.playState = activity.stateBeforeFocusLoss;
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
