package com.meldatia.app.omlite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part, as the device and the launcher do it: the media player learns the length of
 * the app's raw tracks, then StartActivity runs with the launcher's intent and the activity that
 * it starts is brought up through resume.
 */
class AppHost {
    static final int TRACK_MS = 1000;

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
    }

    /** Runs StartActivity with the given intent and returns the intent that it started. */
    static Intent runStart(Intent intent) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        return shadowOf(start).getNextStartedActivity();
    }

    static ActivityController<OmActivity> launch() {
        return Robolectric.buildActivity(OmActivity.class, runStart(launcherIntent())).setup();
    }

    static String describe(OmActivity om) {
        ImageView play = om.findViewById(R.id.imgPlay);
        return "Title: " + ((TextView) om.findViewById(R.id.txtTitle)).getText()
                + "\nSubtitle: " + ((TextView) om.findViewById(R.id.txtSubtitle)).getText()
                + "\nPlay button: " + (shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.pause ? "pause" : "play");
    }
}
