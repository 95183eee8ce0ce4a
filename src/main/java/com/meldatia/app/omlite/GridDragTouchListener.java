/*
 * Touch handler for the mantra grid that starts dragging the icon under the finger on ACTION_DOWN,
 * after giving every visible child a new GridDragListener so each can receive the drop.
 */
package com.meldatia.app.omlite;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

class GridDragTouchListener implements View.OnTouchListener {
	
	final OmActivity activity;
	
	GridDragTouchListener(OmActivity activity) { 
		this.activity = activity;
	}
	
    @Override
	public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            GridView grid = ((GridView) view);

            int viewPosition = grid.pointToPosition((int) event.getX(), (int) event.getY());
            if (viewPosition > -1) {
            	// Set a drag listener on all the visible child views
            	int children = grid.getChildCount();
            	for (int i = 0; i < children; i++) {
            		final View child = grid.getChildAt(i);
            		child.setOnDragListener(new GridDragListener(this));	
            	}
            	// Now initiate a drag and drop
            	View child = grid.getChildAt(viewPosition - grid.getFirstVisiblePosition());
            	child.startDrag(null, new View.DragShadowBuilder(child), child, 0);  
            }        	
        }
        
        return false;
    }
}
