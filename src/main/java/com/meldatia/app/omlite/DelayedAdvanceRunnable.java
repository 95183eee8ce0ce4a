package com.meldatia.app.omlite;

/**
 * Continues playback once the gap between chants has passed.
 */
class DelayedAdvanceRunnable implements Runnable {

    private final PlaybackCompletionListener listener;

    DelayedAdvanceRunnable(PlaybackCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs after chantGapMs and does the limit check postponed by the gap.
        listener.activity.checkChantLimit();
    }
}
