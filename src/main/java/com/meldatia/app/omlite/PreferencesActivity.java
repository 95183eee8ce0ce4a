package com.meldatia.app.omlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Displays all the preferences that the user can set to get the desired OM app.
 */
public class PreferencesActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener 
{
   boolean changed = false;
   Context context = this;
   SharedPreferences prefs;	
   
   // Cached pointers to controls of the Preference Activity's current visual state
   private CheckBoxPreference autoVolumePref;
   private ListPreference endNoteSoundPref;
   
   // Keys of the preferences whose summaries show an entered value
   String intPrefKeys[] = { "EXIT_MINUTES", 
		                    "RING_BELL_INTERVAL", "RING_BELL_CHANT", 
    	                    "START_DELAY", "START_DELAY_SECS", "CHANT_GAP", "FIXED_CHANT_COUNT", "AUTO_NEXT",
    	                    "REPEAT_BELL_COUNT", "START_VOLUME"};
   
   // Keys of the list preferences whose summaries show the selected entry
   String soundPrefKeys[] = { "BELL_SOUND", "END_NOTE_SOUND", "BACKGROUND"};

   // Initial setup when the Preference Activity first appears
   @Override
   public void onCreate(Bundle savedInstanceState) 
   {
	  // Must come before setContentView, since window features cannot be requested once content is
	  // added.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	
	  // Follow the sensor in portrait on API 9 and higher, else fixed portrait
	  setRequestedOrientation(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	  // Get the shared preferences so that 'activity_preference' can fill the contents
	  prefs = getSharedPreferences("com.meldatia.app.omlite.prefs", Context.MODE_PRIVATE);
	  
	  // Be consistent with the setting for hiding the taskbar
	  if (prefs.getBoolean("IS_TASKBAR_ON", false))	 
	     getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	  else
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	  // Be consistent with the setting for keeping the screen on
	  if (prefs.getBoolean("KEEP_SCREEN_ON", false))	 
		  getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
	  // The window flags above are applied before the content view is created.
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_preference);
	  
	  // Set some layout parameters for a fluid layout and get the controls to be reused for visual feedback on different user actions 
	  final int smallLayoutSize = OmActivity.screenWidth / 8;
	  layoutViews(smallLayoutSize, smallLayoutSize, 0, R.id.imgPrefIcon, R.id.imgPrefClose);
	  // Width and height of 0 leave the layout size as it is, so only the title's text size
	  // changes.
	  layoutViews(0, 0, smallLayoutSize/3, R.id.txtPrefTitle);
	  
	  // Control the sound volume using buttons only on media 
	  setVolumeControlStream(AudioManager.STREAM_MUSIC);
	   
	  // The name and mode must be set before addPreferencesFromResource, so the screen reads and
	  // writes the same file as prefs.
	  PreferenceManager prefMgr = this.getPreferenceManager();
      prefMgr.setSharedPreferencesName("com.meldatia.app.omlite.prefs");
      prefMgr.setSharedPreferencesMode(MODE_PRIVATE);
      addPreferencesFromResource(R.xml.preferences);      	  
      
      // Get pointers to some preferences that we don't want the PreferencesActivity to control automatically
      autoVolumePref = (CheckBoxPreference) getPreferenceScreen().findPreference("IS_AUTO_VOLUME");
      endNoteSoundPref = (ListPreference) getPreferenceScreen().findPreference("END_NOTE_SOUND");
      
      // Set listener of preference 'Reset Default Options'
      Preference pref = getPreferenceScreen().findPreference("RESET_DEFAULTS");
      // RESET_DEFAULTS must exist in R.xml.preferences.
      pref.setOnPreferenceClickListener(new ResetPreferenceListener(this));
      
      // Set current values as preference summaries
      updateSummaries(null);
  }
  
  // Listener called when any preference is changed 
  public void onSharedPreferenceChanged(final SharedPreferences prefs, final String key) {
	  // Ignore keys that have no preference on this screen
	  if (getPreferenceScreen().findPreference(key) != null) {
	  
	     if (key.equals("START_VOLUME")) {
			// Apply the chosen start volume right away
			final AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			int volumePercent = prefs.getInt("START_VOLUME", 90);
			// The multiply comes before the divide so integer math keeps precision. For example,
			// max 15 at 90% gives 1350 / 100 = 13; dividing first would give 0.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume * volumePercent/100, 0);
			
			// Setting a start volume turns on auto volume
			if (!autoVolumePref.isChecked())
				autoVolumePref.setChecked(true);
         }

		 // Any change on this screen makes finishWithResult return RESULT_OK.
		 changed = true;
		 
		 // Reset the count of elapsed seconds since changing it could possibly affect the timer 
		 if (key.equals("EXIT_MINUTES") || key.equals("START_DELAY")) {
		    final SharedPreferences.Editor editor = prefs.edit();
		    // Both the stored value and the static field are reset, so the running timer sees the
		    // change immediately.
		    editor.putInt("ELAPSED_SECS", 0).commit();
		    OmActivity.elapsedSecs = 0;
		 }

		 // End note sound is switched to "Repeat Bell" when a nonzero repeat bell count is set
		 if (key.equals("REPEAT_BELL_COUNT") && !prefs.getString("END_NOTE_SOUND", "conch_shell").equals("repeat_bell")) {
			 final EditTextPreference repeatBell = (EditTextPreference) getPreferenceScreen().findPreference("REPEAT_BELL_COUNT");
			 final String repeatBellText = repeatBell.getText();
			 // An empty or "0" count leaves the end note as it is. setValue persists, which
			 // refreshes the END_NOTE_SOUND summary through this listener.
			 if (!repeatBellText.equals("") && !repeatBellText.equals("0"))
			    endNoteSoundPref.setValue("repeat_bell");
		 }

		 // Let the main activity react to a changed subtitle option
		 if (key.equals("SUBTITLE_ON"))
			 OmActivity.clearMinimizeFlags();
	     
	     // Only the changed key's summary is rebuilt.
	     updateSummaries(key);
	  }
   }
  
   @Override
   protected void onResume() {
	   super.onResume(); 
	   // Changes are reported only while this screen is in front; the listener is removed in
	   // onPause.
	   getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this); 
   }

   @Override
   protected void onPause() { 
	   super.onPause(); 
	   getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this); 
   }
   
   // Update all the preference summaries that can describe their selected values
   void updateSummaries(final String key) {
	  for (String ipk : intPrefKeys)
		  if (key == null || ipk.equals(key))
     	     updateEditSummary(ipk);
	  for (String spk : soundPrefKeys)
		  if (key == null || spk.equals(key))
			  updateListSummary(spk);
   }
   
   // Adds the current value for an Integer-format preference somewhere on the screen
   void updateEditSummary(final String key) {
 	  final Preference pref = getPreferenceScreen().findPreference(key);
	  // The summary is expected to be a non-null String. Only its first line is kept, so repeated
	  // updates replace the value line instead of stacking. For example, "Exit after\nVALUE: 10
	  // minutes" keeps "Exit after".
	  final String summary = (String) pref.getSummary();
	  final String[] split = summary.split("\n");
	  String updatedSummary = summary;
	  
	  // Keys in intPrefKeys that are not EditTextPreferences keep their summary unchanged.
	  if (pref instanceof EditTextPreference)
	  {
	     String value = ((EditTextPreference) pref).getText();
		 updatedSummary = split[0] + "\nVALUE: ";
		 // An empty entry and "0" both show as "Not Set".
		 if (value.equals("0") || value.equals(""))
			updatedSummary += "Not Set";
		 else {
			if (key.equals("CHANT_GAP"))
	   		    updatedSummary += value + " msecs";
		    else if (key.equals("START_DELAY_SECS"))
		        updatedSummary += value + " secs";
		    else if (key.equals("REPEAT_BELL_COUNT"))
		        updatedSummary += value + " times";
			else if (key.equals("FIXED_CHANT_COUNT") || key.equals("AUTO_NEXT") || key.equals("RING_BELL_CHANT"))
				updatedSummary += value + " chants";
		    else
				updatedSummary += value + " minutes";	    
		 }
	  }
	  pref.setSummary(updatedSummary);
   }
   
   // Adds the current selection for a List-format preference somewhere on the screen
   void updateListSummary(final String key) {
	   final ListPreference pref = (ListPreference) getPreferenceScreen().findPreference(key);
	   final String[] split = ((String) pref.getSummary()).split("\n");
	   // getEntry shows the readable label of the selection, not its stored value.
	   pref.setSummary(split[0] + "\nVALUE: " + pref.getEntry());
   }

   // Exit this activity and return a result to the calling activity indicating if any preference values are modified
   void finishWithResult() {
		Intent intent = new Intent();
		// When hosted inside a parent activity, the result goes to the parent.
		if (getParent() == null) {
			if (changed) setResult(Activity.RESULT_OK, intent);
			else setResult(Activity.RESULT_CANCELED, intent); 
		} else {
			if (changed) getParent().setResult(Activity.RESULT_OK, intent);
			else getParent().setResult(Activity.RESULT_CANCELED, intent); 
		}
		super.finish();
	}

   // Back button exits the activity with its result
   public void onBackPressed() {
	   finishWithResult();
   }

   // Handler for the close button which simply shuts the activity
   public void imgPrefCloseClicked(View view) {
	   finishWithResult();
   }
   
   // Function called above to make controls used in the activity adjust to the screen size
   void layoutViews(int width, int height, int textSize, int... ids) {
 	  for (int id: ids) {
		 View view = findViewById(id);
		 ViewGroup.LayoutParams lp = view.getLayoutParams();
	     if (width > 0)
	        lp.width = width; 
	     if (height > 0)
		    lp.height = height; 
	     view.setLayoutParams(lp);
	     if (textSize > 0)
	        this.setTextSizeById(id, textSize);
	  }
   }
   
   // Set text size of any forms of control using its resource identifier
   void setTextSizeById(int id, int textSize) {
	   PreferencesActivity.setTextSize(this.findViewById(id), textSize);
   }
   
   // Set text size of any forms of control instance
   static void setTextSize(View view, int textSize) {
	   // Views that are not TextViews are left unchanged.
	   if (view instanceof TextView)
		  ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	   else if (view instanceof Button) 
		  ((Button) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	   else if (view instanceof EditText) 
		  ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	   else if (view instanceof AutoCompleteTextView) 
		  ((AutoCompleteTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	   else if (view instanceof CheckBox) 
		  ((CheckBox) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
   }
  
}
