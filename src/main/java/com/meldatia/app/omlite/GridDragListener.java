/*
 * Drop-target handler set on each visible icon of the mantra grid during a sort drag. When a drag
 * starts it shows the dragged icon's label in the shared warning text. A drop onto a different
 * icon swaps the two items through the grid's adapter and ends sorting mode, and when the drag
 * ends the text reverts to the sorting hint. Exceptions are swallowed, and the event is then
 * reported as unhandled.
 */
package com.meldatia.app.omlite;

import android.view.DragEvent;
import android.view.View;

class GridDragListener implements View.OnDragListener {
	
	final GridDragTouchListener touchListener;

	GridDragListener(GridDragTouchListener touchListener) { 
		this.touchListener = touchListener;
	}

	@Override

	public boolean onDrag(View view, DragEvent event) {
		boolean isHandled = false;

		try {
			
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED: 
				{
					// The local state is the grid child that GridDragTouchListener passed to
					// startDrag, and its tag holds that child's view holder.
					View initView = (View) event.getLocalState();
					GridViewHolder holder = (GridViewHolder) initView.getTag();
					String mantraTitle = holder.label.getText().toString();
					OmActivity.warningText.setText(mantraTitle);
					isHandled = true;
				}
				break;
	
			case DragEvent.ACTION_DRAG_ENTERED:
				isHandled = true;
				break;
	
			case DragEvent.ACTION_DRAG_EXITED:  
				isHandled = true;
				break;
	
			case DragEvent.ACTION_DROP:
				{
					// Protect against self drop
					if (event.getLocalState() == view)
						return false;

					// Get the view from which the drag was initially performed
					View initView = (View) event.getLocalState();  
	
					// Swap the items
					IconGridAdapter adapter = (IconGridAdapter) touchListener.activity.mantraGrid.getAdapter();
					adapter.swapItems(view, initView);
					
					// Signals the end of the sorting 
					touchListener.activity.sortingMode = false;
					
					isHandled = true;
				}
				break;
	
			case DragEvent.ACTION_DRAG_LOCATION:
				isHandled = true;
				break;
	
			case DragEvent.ACTION_DRAG_ENDED:
				OmActivity.warningText.setText("Drag an icon over another to sort");
				isHandled = true;
				break;
			}
		} 
		catch (Exception ex) {
		}

		return isHandled;
	}

}
