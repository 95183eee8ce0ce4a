/*
 * Touch handler that forwards every event to the activity's gesture detector and returns its
 * result as whether the touch was consumed.
 */
package com.meldatia.app.omlite;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final OmActivity activity;

	TouchListener(OmActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
    
}
