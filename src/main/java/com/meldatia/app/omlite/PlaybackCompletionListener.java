/*
 * Records each finished chant by adding the current chant's increment to its running total and
 * saving it, rings a bell when the total reaches a multiple of the bell interval, then chooses one
 * next step: the exit bell, a jump to the next chant, a delayed limit check, or an immediate one.
 * All state it reads and writes lives in fields of OmActivity.
 */
package com.meldatia.app.omlite;

import android.media.MediaPlayer;

/**
 * Updates the chant count when a chant finishes and decides what plays next.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final OmActivity activity;

    PlaybackCompletionListener(OmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playState = activity.statePaused;
        activity.incrementChantCount();
        activity.totalChants[OmActivity.chantIndex] += activity.chantIncrements[OmActivity.chantIndex];
        activity.saveChantCount(OmActivity.chantIndex, activity.totalChants[OmActivity.chantIndex]);

        if (activity.chantBellInterval > 0) {
            int rem = activity.totalChants[OmActivity.chantIndex] % activity.chantBellInterval;
            // The bell rings only when the total is a positive multiple of the interval, for
            // example interval 108 rings at 216 but not at 215.
            if ((activity.totalChants[OmActivity.chantIndex] < activity.chantBellInterval) || (rem != 0)) {
                activity.repeatBellActive = false;
            } else {
                activity.playChantBell();
                activity.repeatBellActive = true;
            }
        } else activity.repeatBellActive = false;

        if (activity.exitBellPending) {
            activity.playBell(true);
        } else if (activity.autoNextCount > 0
                && (activity.totalChants[OmActivity.chantIndex] - 1) % activity.autoNextCount == activity.autoNextCount - 1
                && !activity.overlayOpen) {
            // The check above holds when the total is a multiple of autoNextCount, for example
            // count 3 and total 6 gives 5 % 3 = 2.
            activity.playState = activity.statePlaying;
            OmActivity.putIntPref("PLAY_STATE", activity.playState);
            activity.imgNextClicked(null);
        } else if (activity.chantGapMs > 0) {
            // wait for the gap before continuing
            activity.playState = activity.stateChantGap;
            // Once the gap has passed, the runnable makes the same checkChantLimit call that the
            // final branch makes at once.
            activity.handler.postDelayed(new DelayedAdvanceRunnable(this), activity.chantGapMs);
        } else {
            activity.checkChantLimit();
        }
    }
}
