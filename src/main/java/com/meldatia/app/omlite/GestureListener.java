/*
 * Turns gestures from the activity's detector into player actions: a single tap toggles play, a
 * double tap opens the mantra list, and a mostly horizontal fling steps to the previous or next
 * mantra. The last down event is kept so a fling whose start event is null can still be measured.
 */
package com.meldatia.app.omlite;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final OmActivity activity;
	/**
	 * Updated on every down and used in onFling when its start event is null.
	 */
	private MotionEvent lastDownEvent = null;

	GestureListener(OmActivity activity) { this.activity = activity; }

    @Override
    public boolean onDown(MotionEvent e) {
    	lastDownEvent = e;
    	return super.onDown(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
			super.onLongPress(e);
    }
    
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        activity.imgPlayClicked(null);
			return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
    	activity.showMantraList();
		return super.onDoubleTap(e);
	}

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        final int MIN_DISTANCE = 100;
        final int MIN_VELOCITY = 50;
        final int MAX_VERTICAL_DIFF = 200;
        
        if (e1 == null) {
            e1 = lastDownEvent;
        }
        if (e1 == null || e2 == null) {
        		return false;
        }
        
        try {
            float horizontalDiff = e2.getX() - e1.getX();
            float verticalDiff = e1.getY() - e2.getY();
            // A fling counts only with under 200 px vertical travel, at least 100 px horizontal
            // travel and horizontal speed of at least 50; for example dx 150 with dy 40 counts.
            if (Math.abs(verticalDiff) < MAX_VERTICAL_DIFF && Math.abs(velocityX) >= MIN_VELOCITY
                && Math.abs(horizontalDiff) >= MIN_DISTANCE) {
                // A rightward fling (positive dx) goes to the previous mantra, a leftward one to
                // the next.
                if (horizontalDiff > 0) {
                    activity.imgPrevClicked(null);
                } else {
                    activity.imgNextClicked(null);
                }
                result = true;
            }
        } catch (Exception e) {
        }
        
        return result;
    }
}
