package com.meldatia.app.omlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Entry activity: optionally exports settings to the Pro version, else opens the main activity.
 */
public class StartActivity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        final SharedPreferences prefs = getSharedPreferences("com.meldatia.app.omlite.prefs", Context.MODE_PRIVATE);

	    // Follow the sensor in portrait on API 9 and higher, else fixed portrait
	    setRequestedOrientation(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	    super.onCreate(savedInstanceState);

        // Turn off exit mode 
		final SharedPreferences.Editor editor = prefs.edit();
		// EXIT_MODE is cleared on every launch, before deciding which activity to open.
		editor.putBoolean("EXIT_MODE", false);
        editor.commit();
        
        // Transfer to the Pro version if export mode is requested
        final Intent i = getIntent();
        // The export path runs only when the launching intent has EXPORT set to true.
        if (i.getBooleanExtra("EXPORT", false)) {
		   // Backup most preference settings but use default values for the unneeded preferences 
		   final PrefsBackup prefsBkup = new PrefsBackup(this, prefs);
		   prefsBkup.putString("DATA", "EXIT_MINUTES", "0").putString("DATA", "FIXED_CHANT_COUNT", "0").putString("DATA", "AUTO_NEXT", "0")
		   		    .putString("DATA", "START_DELAY", "0").putString("DATA", "START_DELAY_SECS", "0").putString("DATA", "CHANT_GAP", "0")
		   		    .putString("DATA", "RING_BELL_INTERVAL", "0").putString("DATA", "RING_BELL_CHANT", "0")
				    .putBoolean("DATA", "IS_AUTO_VOLUME", false).putInt("DATA", "START_VOLUME", 90)
				    .putString("DATA", "BELL_SOUND", "temple_bell").putString("DATA", "END_NOTE_SOUND", "conch_shell").putString("DATA", "REPEAT_BELL_COUNT", "0")
				    .putString("DATA", "BACKGROUND", "#000000").putBoolean("DATA", "IS_TASKBAR_ON", false).putBoolean("DATA", "KEEP_SCREEN_ON", false)
				    .putBoolean("DATA", "SUBTITLE_ON", true).putBoolean("DATA", "HINDI_WORDINGS", false).putString("DATA", "HIDE_MANTRAS", "").putNamedString("DATA", "CHANT", "0", "I")
		   		    .putInt("DATA", "ELAPSED_SECS", 0);

		   // Reset all the mantra counts in the export data
		   for (int i2 = 0; i2 < OmActivity.rawResIds.length; i2++)
		       prefsBkup.putInt("DATA", "TOTAL_" + i2, 0).putInt("DATA", "CHANT_COUNT_" + i2, 0).putString("DATA", "STATS_" + i2, "");
		   
		   // Pass the backup data to the Pro version of this app in the 'IMPORT' extra
		   final String backup = prefsBkup.buildBackup(new String[]{"DATA"});
		   final PackageManager pm = getPackageManager();
		   // The Pro package name is this package name with "pro" appended.
		   String proPackage = getPackageName() + "pro";
		   try {
		      // getLaunchIntentForPackage returns null when the Pro app is not installed. putExtra
		      // then throws, and the catch falls through to opening the main activity.
		      Intent intent = pm.getLaunchIntentForPackage(proPackage);
		      intent.putExtra("IMPORT", backup);
		      startActivity(intent);
		      // finish and return here, so the main activity is not also started.
		      finish();
			  return;
		   }
		   catch (Exception ex) {
		   }
        }

        // Open the main activity
		startActivity(new Intent(this, OmActivity.class));
	    // This activity is finished so Back does not return to it.
	    finish();
    }

}
