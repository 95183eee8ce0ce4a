/*
 * Runs one progress tick on the UI thread: it updates the time and chant text, handles session
 * end, bells and the start delay, and advances the shared elapsedSecs counter, saving it to
 * preferences. Ticks are skipped while paused or idle, without a usable player, or once after a
 * dialog was shown.
 */
package com.meldatia.app.omlite;

import android.view.View;

class ProgressUpdater implements Runnable {
    final OmActivity activity;

    ProgressUpdater(OmActivity activity) { this.activity = activity; }

    @Override
    public void run()
    {
        // A shown dialog consumes this tick: the flag is cleared and playback is paused through
        // the play handler if playing.
        if (OmActivity.showingDialog) {
            OmActivity.showingDialog = false;
            if (activity.playState == activity.statePlaying) {
                activity.imgPlayClicked(null);
            }
            return;
        }
        // The refresh button is visible exactly when the time text is non-empty, even on ticks
        // that return early below.
        if (activity.timeText.getText().toString().equals("")) {
            activity.refreshButton.setVisibility(View.GONE);
            activity.timeText.setVisibility(View.GONE);
        } else {
            activity.refreshButton.setVisibility(View.VISIBLE);
            activity.timeText.setVisibility(View.VISIBLE);
        }
        if (activity.playState == activity.statePaused || activity.playState == activity.stateIdle) {
            return;
        } else if (activity.player == null) {
            return;
        } else {
            // bail out if the player is in an unusable state
            try {
                // The result is ignored; the call only tests that the player can be queried
                // without throwing.
                activity.player.isPlaying();
            } catch (Exception e) {
                return;
            }
        }

        int totChants = activity.totalChants[OmActivity.chantIndex];
        if (totChants < 0) {
            totChants = 0;
        }
        String chantCount = " #" + totChants + " (" + activity.getTotalChantCount() + ")";

        // Done but still inside a timed session: with exitSeconds 600, startDelaySecs 10,
        // elapsedSecs 130 and an 8000 ms mantra, counter is 120, 480 s remain, approxLeft is 60
        // and 61 chants to go are shown.
        if (activity.playState == activity.stateDone && activity.exitMinutes > 0 && (OmActivity.elapsedSecs < activity.exitSeconds + activity.startDelaySecs)) {
            int counter = OmActivity.elapsedSecs - activity.startDelaySecs;
            int approxLeft = (activity.exitSeconds - counter) * 1000 / activity.mantraDurations[OmActivity.chantIndex];
            activity.timeText.setText(activity.formatTime(counter) + chantCount + "\n" + activity.formatTime(activity.exitSeconds - counter) + " (" + (1 + approxLeft) + " chants to go)");
        } else if ((activity.player.isPlaying() || activity.playState == activity.stateDone) && activity.playState != activity.stateDelayed) {
            // The time limit counts from the end of the start delay; on reaching it the ticker
            // stops, elapsed seconds reset, and the exit bell rings now if done or is marked
            // pending.
            if (activity.exitMinutes > 0 && (OmActivity.elapsedSecs >= activity.exitSeconds + activity.startDelaySecs)) {
                activity.stopTicker();
                OmActivity.elapsedSecs = 0;
                OmActivity.putIntPref("ELAPSED_SECS", 0);
                activity.timeText.setText(activity.getStringRes(R.string.meditation_complete));
                if (activity.playState == activity.stateDone) {
                    activity.playBell(true);
                } else {
                    activity.exitBellPending = true;
                }
                return;
            }
            if (activity.exitMinutes > 0) {
                int counter = OmActivity.elapsedSecs - activity.startDelaySecs;
                int approxLeft = (activity.exitSeconds - counter) * 1000 / activity.mantraDurations[OmActivity.chantIndex];
                activity.timeText.setText(activity.formatTime(counter) + chantCount + "\n" + activity.formatTime(activity.exitSeconds - counter) + " (" + (1 + approxLeft) + " chants to go)");
            } else {
                String strElapsed = activity.formatTime(OmActivity.elapsedSecs);
                // Fixed-count mode: target 108 with 100 chanted shows 100 of 108 (8 to go); 108 or
                // more shows completed.
                if (activity.fixedChantCount > 0) {
                    int diffCount = activity.fixedChantCount - totChants;
                    if (diffCount <= 0) {
                        strElapsed += chantCount + "\n" + activity.fixedChantCount + " completed";
                    } else {
                        strElapsed += chantCount + "\nFixed Chants: " + totChants + " of " + activity.fixedChantCount + " (" + diffCount + " to go)";
                    }
                } else {
                    // Open-ended mode relabels the bracketed total, so " #5 (40)" becomes " #5 (40
                    // total)".
                    strElapsed += "\nChant " + chantCount.replace(")", " total)");
                }
                activity.timeText.setText(strElapsed);
            }

            if (activity.bellInterval != 0) {
                // Rings every bellInterval minutes of elapsed seconds; interval 5 rings at 300,
                // 600 and so on, never at 0.
                if (OmActivity.elapsedSecs > 0 && OmActivity.elapsedSecs % (activity.bellInterval * 60) == 0) {
                    activity.playChantBell();
                }
            }
        } else if (OmActivity.elapsedSecs >= activity.startDelaySecs) {
            activity.resumePlayback();
        } else {
            activity.timeText.setText(activity.getStringRes(R.string.starting_in) + " \n" + activity.formatTime(activity.startDelaySecs - OmActivity.elapsedSecs));
        }

        // The counter advances on every tick that gets here, including countdown and resume ticks.
        OmActivity.elapsedSecs++;
        OmActivity.putIntPref("ELAPSED_SECS", OmActivity.elapsedSecs);
    }
}
