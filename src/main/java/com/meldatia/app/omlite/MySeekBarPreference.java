package com.meldatia.app.omlite;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Preference that shows a SeekBar for an integer value, also adjustable with the volume keys.
 */

public class MySeekBarPreference extends Preference implements View.OnKeyListener, SeekBar.OnSeekBarChangeListener {

	private final String TAG = getClass().getName();

	/**
	 * The value runs from minValue to maxValue, but the SeekBar runs from 0, so bar position is
	 * always value - minValue.
	 */
	private int maxValue = 100;
	private int minValue = 30;
	private int step = 2;
	
	private int progress;

	private SeekBar seekBar;

	public MySeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public MySeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Must run before setMax below. The android "max" attribute defaults to 100, the same
		// as the field.
		readMaxAttribute(attrs);

		// Create the seekBar now
		seekBar = new SeekBar(context, attrs);
		// With max 100 and min 30 the bar spans 0..70, and bar position 40 means value 70.
		seekBar.setMax(maxValue - minValue);
		seekBar.setOnSeekBarChangeListener(this);
		// This layout must contain seekBarPrefBarContainer, which onBindView looks up.
		setWidgetLayoutResource(R.layout.seekbar_preference);
	}

	private void readMaxAttribute(AttributeSet attrs) {
		maxValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", 
				"max",
				100);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		View v = super.onCreateView(parent);

		// Make sure the children get to use all the space
		((LinearLayout) v).setOrientation(LinearLayout.VERTICAL);

		return v;
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);
		try {
			// The one SeekBar is moved into each newly bound view. It must leave its old parent
			// first, because a view can have only one parent.
			ViewParent oldContainer = seekBar.getParent();
			ViewGroup newContainer = (ViewGroup) view.findViewById(R.id.seekBarPrefBarContainer);
			if (oldContainer != newContainer) {
				if (oldContainer != null) {
					((ViewGroup) oldContainer).removeView(seekBar);
				}
				newContainer.removeAllViews();
				newContainer.addView(seekBar, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		} catch (Exception ex) {
			Log.e(TAG, "Error binding view: " + ex.toString());
		}

		// This only disables the bar. Enabling happens in setEnabled and onDependencyChanged.
		if (view != null && !view.isEnabled()) {
			seekBar.setEnabled(false);
		}

		syncSeekBar(view);
		
		// Let the volume keys adjust the value
		view.setOnKeyListener(this);
		// The row needs focus to receive the volume key events handled in onKey.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	protected void syncSeekBar(View view) {
		try {
			seekBar.setProgress(progress - minValue); 
		} catch (Exception ex) {
			Log.e(TAG, "Error updating seek bar preference", ex);
		}
	}

	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		// Example with min 30 and step 2: bar 41 gives 71, which is odd, so it becomes round(35.5)
		// * 2 = 72.
		int newProgress = value + minValue;
		// Slide has to match the step boundary to relieve the Preference from decimals 
		if (newProgress > maxValue)
			newProgress = maxValue;
		else if (newProgress < minValue)
			newProgress = minValue;
		else if (step != 1 && newProgress % step != 0)
	        newProgress = Math.round((float) newProgress / step) * step;  
					
		// If the listener rejects the value, the bar is put back on the stored value and nothing
		// is persisted.
		if (!callChangeListener(newProgress)) {
			seek.setProgress(progress - minValue);
		} 
		else {
			progress = newProgress;
			persistInt(newProgress);
		}
	}

	public void onStartTrackingTouch(SeekBar seek) {}

	/**
	 * The row view is refreshed once when the drag ends, not on every move.
	 */
	public void onStopTrackingTouch(SeekBar seek) { notifyChanged(); }

	@Override
	protected Object onGetDefaultValue(TypedArray ta, int index) {
		// The default is 90 when the XML default has no integer.
		return ta.getInt(index, 90);
	} 

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		int temp = 0;
		if (restore) {
			// The current progress, 0 until set, is the fallback when nothing is persisted.
			progress = this.getPersistedInt(progress);
		} else {
			try {
				// If the default is not an Integer, temp stays 0 and 0 is persisted.
				temp = (Integer) defaultValue;
			} catch(Exception ex) {
				Log.e(TAG, "Invalid default value: " + defaultValue.toString());
			}

			persistInt(temp);
			progress = temp;
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		seekBar.setEnabled(enabled);
	}

	@Override
	public void onDependencyChanged(Preference dependency, boolean disableDependent) {
		super.onDependencyChanged(dependency, disableDependent);

		// Disable movement of seek bar when dependency is false
		if (seekBar != null) {
			seekBar.setEnabled(!disableDependent);
		}
	}
	
	/**
	 * Increments or decrements the seek bar progress by one step.
	 * 
	 * @param direction 1 to increment or -1 to decrement progress
	 */
	void adjustProgress(int direction) 
	{
		// Example: progress 72 with step 2 gives 74 going up and 70 going down, then it is clamped
		// to minValue..maxValue.
		int newProgress = progress + (step * direction);

		// Slide has to match the step boundary to relieve the Preference from decimals 
		if (newProgress > maxValue)
			newProgress = maxValue;
		else if (newProgress < minValue)
			newProgress = minValue;
		else if (step != 1 && newProgress % step != 0)
	        newProgress = Math.round((float) newProgress / step) * step;  
					
		if (!callChangeListener(newProgress)) {
			seekBar.setProgress(progress - minValue);
		} 
		else {
			progress = newProgress;
			persistInt(newProgress);
			// Here the bar is moved explicitly, because the change came from a key and not from
			// the bar.
			seekBar.setProgress(progress - minValue);
		}
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) 
	{
		// Volume and all other keys are consumed while there is no bar.
		if (seekBar == null)
			return true;

		// Only ACTION_DOWN changes the value. The matching up event is still consumed, so the
		// system volume is left alone.
		boolean isDown = event.getAction() == KeyEvent.ACTION_DOWN;

		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		   if (isDown)
	          adjustProgress(1);
			break;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
		   if (isDown)
	          adjustProgress(-1);
			break;

		default:
			// Other keys are left to default handling.
			return false;
		}

		return true;
	}

}
