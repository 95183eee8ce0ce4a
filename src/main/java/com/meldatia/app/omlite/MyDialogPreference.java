/*
 * Preference that opens an about dialog. Its title combines the app name with the installed
 * version name, and its message comes from a string resource. Its three buttons hand off to the
 * rate, more and cancel listeners, each constructed with this preference.
 */
package com.meldatia.app.omlite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

// Subclass of DialogPreference for showing a dialog from a preference
public class MyDialogPreference extends DialogPreference
{
	private String title;
	Context context;
	
	public MyDialogPreference(Context context, AttributeSet attr)
	{
		super(context, attr);
		this.context = context;
	}

    // Initializes the buttons of the AlertDialog of this preference
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) 
	{
		// Stays "NA" if the package manager cannot find this app's own package, so the title still
		// shows a version line.
		String version = "NA";
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		title = context.getResources().getString(R.string.app_name);
		builder.setIcon(R.drawable.alert);
		builder.setTitle(title + "\nVersion " + version);
		builder.setMessage(getResourceString(R.string.about));
		builder.setPositiveButton(getResourceString(R.string.rate), new RateDialogListener(this));
		builder.setNeutralButton(getResourceString(R.string.more), new MoreDialogListener(this));
		builder.setNegativeButton(getResourceString(R.string.cancel), new PreferenceCancelListener(this));
		
		super.onPrepareDialogBuilder(builder);
	}

	// Returns the string at specified resource identifier
	String getResourceString(int resId) 
	{
		return context.getResources().getString(resId);
	}

   
   // Shows a short, centered toast message in yellow
	void showToast(String msg)
	{
	   Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
	   // Gravity CENTER with zero offsets places the toast in the middle of the screen.
	   toast.setGravity(Gravity.CENTER, 0, 0);
	   // Looks up the platform message TextView inside the toast's default view to recolor its
	   // text.
	   TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
	   tv.setTextColor(Color.YELLOW);
	   toast.show();
	}
}
