package com.meldatia.app.omlite;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final OmActivity activity;
    AudioFocusListener(OmActivity activity) { this.activity = activity; }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Matches AudioManager.AUDIOFOCUS_LOSS, whose value is -1.
        int LOSS_AND_NO_DUCK = -1;
        // Any exception while toggling is swallowed, leaving playState as it was at that point.
        try {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == LOSS_AND_NO_DUCK) {
                // Keeps the state from before the loss, so a later gain can restore it.
                activity.stateBeforeFocusLoss = activity.playState;
                if (activity.playState == 1) {
                    activity.imgPlayClicked(null);
                } else {
                    activity.playState = 2;
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (activity.stateBeforeFocusLoss == 1) { // we had paused previously due to loss of focus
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
