/*
 * End-to-end tests that start the app from the launcher through AppHost and drive it as a user
 * would, with clicks, taps, swipes, list item clicks, dialog buttons and drags, then check the
 * screen, the stored preferences and the intents the app started. Preferences written before
 * launch give the state of an earlier session. Started intents are read from the shadow's queue in
 * order, and any OmActivity started for a restart is brought up with open. Playback time moves by
 * idling TRACK_MS at a time, and stop halts the ticker timers after each test.
 */
package com.meldatia.app.omlite;

import static com.meldatia.app.omlite.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

/** One test a job of JOBS.md, each driven through the screens from the launcher's start. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Application id, used for the companion app's component names and in expected store intents.
     */
    static final String PKG = "com.meldatia.app.omlite";

    @After
    public void stop() {
        stopTickers();
    }

    /**
     * Each call removes the oldest intent the activity has started, so calls must follow the order
     * of the starts.
     */
    static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void menu(OmActivity om, int item) {
        click(om, R.id.imgMenu);
        // The row view passed is null; the position alone picks the menu item.
        om.menuList.performItemClick(null, item, 0);
        idle(0);
    }

    static void editMenu(OmActivity om, int item) {
        click(om, R.id.imgEdit);
        om.editMenuList.performItemClick(null, item, 0);
        idle(0);
    }

    static void typeInPref(PreferencesActivity p, String key, String value) {
        // Clicking the preference opens its edit dialog, whose EditText is then filled and
        // confirmed with the positive button.
        clickPref(p, key);
        ((EditTextPreference) p.findPreference(key)).getEditText().setText(value);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    static void typeAndPress(String value, int button) {
        ((EditText) shadowOf(dialog()).getView()).setText(value);
        press(button);
    }

    @Test
    public void launchShowsSavedMantra() {
        // EXIT_MODE left true from an earlier session is cleared by the launch, and mantra 3 shows
        // with its image, subtitle and the play drawable.
        prefs().edit().putString("CHANT", "3").putBoolean("EXIT_MODE", true).commit();
        OmActivity om = launch().get();
        assertFalse(prefs().getBoolean("EXIT_MODE", true));
        assertEquals("Om Namah Shivaya", text(om, R.id.txtTitle));
        assertEquals(R.drawable.shiva, drawable(om, R.id.imgOm));
        assertEquals("OM NAMAH SHIVAYA", text(om, R.id.txtSubtitle));
        assertEquals(R.drawable.play, drawable(om, R.id.imgPlay));
    }

    @Test
    public void exportHandsSettingsToProApp() {
        prefs().edit().putString("CHANT", "5").putInt("TOTAL_5", 40).commit();
        // With no pro app installed, the EXPORT extra still sends StartActivity on to OmActivity.
        Intent export = launcherIntent().putExtra("EXPORT", true);
        assertEquals(OmActivity.class.getName(), runStart(export).getComponent().getClassName());

        ComponentName pro = new ComponentName(PKG + "pro", PKG + "pro.Main");
        // Registering a launcher activity for the pro package makes the same start hand off to it
        // instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(pro);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(pro, filter);
        Intent toPro = runStart(export);
        assertEquals(pro, toPro.getComponent());
        // IMPORT carries the settings as text behind a DATA header, with entry lines passed
        // through PrefsBackup's encodeText, so the expected lines are encoded the same way before
        // the search.
        String backup = toPro.getStringExtra("IMPORT");
        PrefsBackup format = new PrefsBackup(RuntimeEnvironment.getApplication(), prefs());
        assertTrue(backup.startsWith("<DATA>\n"));
        assertTrue(backup.contains(format.encodeText("\nCHANT:I=5\n")));
        assertTrue(backup.contains(format.encodeText("\nTOTAL_5:I=40\n")));
    }

    @Test
    public void playPauseAndCountChants() {
        OmActivity om = launch().get();
        // Play starts the player, stores PLAY_STATE 1 and switches the button to the pause
        // drawable.
        click(om, R.id.imgPlay);
        assertTrue(om.player.isPlaying());
        assertEquals(1, prefs().getInt("PLAY_STATE", 0));
        assertEquals(R.drawable.pause, drawable(om, R.id.imgPlay));

        // One track later the first chant is counted in the total, the session count and today's
        // stats row, and the next chant has begun.
        idle(TRACK_MS);
        assertEquals(1, prefs().getInt("TOTAL_0", 0));
        assertEquals(1, prefs().getInt("CHANT_COUNT_0", 0));
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(prefs().getString("STATS_0", "").startsWith(today + "=1,"));
        assertTrue("next chant starts", om.player.isPlaying());
        // progressUpdater is run by hand so the time text is refreshed without waiting on the
        // ticker.
        om.progressUpdater.run();
        assertTrue(text(om, R.id.txtTime).contains("Chant  #1 (1 total)"));

        // A second click pauses and stores PLAY_STATE 2; a single tap on the image resumes, seen
        // after 400 ms of idling, longer than the 100 ms gap at which two taps open the list.
        click(om, R.id.imgPlay);
        assertFalse(om.player.isPlaying());
        assertEquals(2, prefs().getInt("PLAY_STATE", 0));
        tap(om.findViewById(R.id.imgOm));
        idle(400);
        assertTrue(om.player.isPlaying());
    }

    @Test
    public void chantBellGapAndFixedCount() {
        // Bell every 2 chants, a 500 ms gap between chants and a limit of 3 chants.
        prefs().edit().putString("RING_BELL_CHANT", "2").putString("CHANT_GAP", "500").putString("FIXED_CHANT_COUNT", "3").commit();
        OmActivity om = launch().get();
        click(om, R.id.imgPlay);
        // After the first chant the player waits out the gap before the second starts.
        idle(TRACK_MS);
        assertFalse("paused for the gap", om.player.isPlaying());
        idle(500);
        assertTrue(om.player.isPlaying());
        idle(TRACK_MS);
        assertTrue("bell at the second chant", om.bellSound.isPlaying());
        // Gap, third chant and gap bring the count to the limit of 3, which stops playback, shows
        // the limit dialog and plays the end note.
        idle(500 + TRACK_MS + 500);
        assertFalse(om.player.isPlaying());
        assertEquals("Fixed Chant Count\nLimit Reached!", shadowOf(dialog()).getTitle().toString());
        assertEquals("Meditation Complete.", text(om, R.id.txtTime));
        assertTrue("end note", om.completionSound.isPlaying());
    }

    @Test
    public void startDelaySleepTimerAndIntervalBell() {
        // A 2-second start delay, a 1-minute sleep timer and a bell every minute, which together
        // bring a notice toast at launch.
        prefs().edit().putString("START_DELAY_SECS", "2").putString("EXIT_MINUTES", "1").putString("RING_BELL_INTERVAL", "1").commit();
        OmActivity om = launch().get();
        assertEquals("Note: Sleep Timer and Start Delay active", ShadowToast.getTextOfLatestToast());
        om.stopTicker(); // the seconds below are ticked by hand, as the ticker's timer would
        // A fresh ProgressTimerTask performs the same per-second update the ticker would; idle(0)
        // after each run lets any main-thread work it schedules finish before the checks.
        ProgressTimerTask tick = new ProgressTimerTask(om);
        tick.run();
        idle(0);
        assertTrue(text(om, R.id.txtTime).startsWith("Starting in \n0.0"));
        assertFalse(om.player.isPlaying());
        // The two delay seconds pass with the second tick, and the third starts playback.
        tick.run();
        idle(0);
        tick.run();
        idle(0);
        assertTrue("playback starts after the delay", om.player.isPlaying());
        boolean bellRang = false;
        boolean exited = false;
        // Each round is one second, a tick and then the rest of a track length, both under exits
        // since either may end the app; 70 rounds give the 60-second timer time to run out and the
        // closing chant and bell to finish.
        for (int s = 0; s < 70 && !exited; s++) {
            exited = exits(() -> { tick.run(); idle(1); });
            // The interval bell is caught whenever it is playing at the end of a round.
            bellRang |= om.bellSound.isPlaying();
            exited |= exits(() -> idle(TRACK_MS - 1));
        }
        assertTrue(bellRang);
        assertTrue(exited);
        assertEquals("Meditation Complete.", text(om, R.id.txtTime));
        // The timed exit leaves EXIT_MODE true in storage.
        assertTrue(prefs().getBoolean("EXIT_MODE", false));
    }

    @Test
    public void nextAndPreviousSkipHiddenAndWrap() {
        // Hiding mantra 1 drops it from the cycle: next goes from 0 to 2, and two previous steps
        // go from 2 past 0 and wrap to the last mantra.
        prefs().edit().putString("HIDE_MANTRAS", "1").commit();
        OmActivity om = launch().get();
        click(om, R.id.imgNext);
        assertEquals("Om Namo Narayanaya", text(om, R.id.txtTitle));
        click(om, R.id.imgPrev);
        click(om, R.id.imgPrev);
        assertEquals("Medicine Buddha Mantra", text(om, R.id.txtTitle));
        // A right-to-left swipe on the image moves to the next mantra, wrapping from the last back
        // to 0 and storing CHANT 0.
        swipe(om.findViewById(R.id.imgOm), 300, 50);
        assertEquals("Om Mantra", text(om, R.id.txtTitle));
        assertEquals("0", prefs().getString("CHANT", ""));
    }

    @Test
    public void chooseMantraFromGridAndList() {
        OmActivity om = launch().get();
        // Clicking the title opens the list layout with the grid shown; picking item 4 switches
        // the mantra and closes the layout.
        click(om, R.id.txtTitle);
        assertEquals(View.VISIBLE, om.findViewById(R.id.layoutList).getVisibility());
        assertEquals(View.VISIBLE, om.mantraGrid.getVisibility());
        om.mantraGrid.performItemClick(null, 4, 0);
        assertEquals("Gayatri Mantra", text(om, R.id.txtTitle));
        assertEquals(View.GONE, om.findViewById(R.id.layoutList).getVisibility());

        View omImage = om.findViewById(R.id.imgOm);
        // Two taps 100 ms apart act as a double tap and reopen the list.
        tap(omImage);
        idle(100);
        tap(omImage);
        idle(0);
        assertEquals(View.VISIBLE, om.findViewById(R.id.layoutList).getVisibility());
        // The list type button swaps the grid for the ListView and stores IS_GRID_VIEW false; item
        // 5 there selects mantra 5.
        click(om, R.id.imgListType);
        assertFalse(prefs().getBoolean("IS_GRID_VIEW", true));
        ListView list = om.findViewById(R.id.listMantras);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.performItemClick(null, 5, 0);
        assertEquals("Om Mani Padme Hum", text(om, R.id.txtTitle));
        assertEquals("5", prefs().getString("CHANT", ""));
    }

    @Test
    public void hideMantrasRestartsWithoutThem() {
        OmActivity om = launch().get();
        // Menu item 1 opens the hiding list; clicking a row checks it, stores the hidden index and
        // shows the hidden count.
        menu(om, 1);
        ListView list = om.findViewById(R.id.listMantras);
        View row = list.getAdapter().getView(1, null, list);
        row.performClick();
        assertEquals(R.drawable.checked, drawable(row, R.id.hidden));
        assertEquals("1", prefs().getString("HIDE_MANTRAS", ""));
        assertEquals("(1 mantra hidden)", text(om, R.id.txtListWarning));
        // Closing the list after a change starts a new OmActivity without the hidden mantra: 28
        // names become 27 and index 1 now holds what was index 2.
        click(om, R.id.imgCloseList);
        OmActivity again = open(nextStarted(om)).get();
        assertEquals(27, again.visibleNames.length);
        assertEquals("Om Namo Narayanaya", again.visibleNames[1]);
    }

    /** Drags one icon onto another, with the drag events that Android sends the grid. */
    static void drag(GridView grid, int from, int to) {
        // Idling first lets pending layout work run so the grid's children exist with their
        // positions.
        idle(0);
        View source = grid.getChildAt(from), target = grid.getChildAt(to);
        // A down event 2 pixels inside the source's corner comes first, as on a device before a
        // drag; the drag events carry the source view as local state and the drop lands 2 pixels
        // inside the target's corner.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, source.getLeft() + 2, source.getTop() + 2, 0));
        grid.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(source).build());
        grid.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(source)
                .setX(target.getLeft() + 2).setY(target.getTop() + 2).build());
        grid.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(source).build());
    }

    @Test
    public void sortMantrasByDragging() {
        OmActivity om = launch().get();
        // Menu item 2 opens sorting, and dragging icon 0 onto position 2 gives the order 1, 2, 0.
        menu(om, 2);
        drag(om.mantraGrid, 0, 2);
        // Closing with an unsaved order asks first; the neutral button discards, leaving
        // SORTED_LIST empty and the layout closed.
        click(om, R.id.imgCloseList);
        press(DialogInterface.BUTTON_NEUTRAL); // No, Discard
        assertEquals("", prefs().getString("SORTED_LIST", ""));
        assertEquals(View.GONE, om.findViewById(R.id.layoutList).getVisibility());

        menu(om, 2);
        drag(om.mantraGrid, 0, 2);
        // The save button stores the order as comma-separated indexes, and next follows it: mantra
        // 0 now sits third, so next goes to the fourth entry, mantra 3.
        click(om, R.id.imgSaveSort);
        assertTrue(prefs().getString("SORTED_LIST", "").startsWith("1,2,0,3,"));
        click(om, R.id.imgNext);
        assertEquals("Om Namah Shivaya", text(om, R.id.txtTitle));
    }

    /**
     * Position of the preference with this key in the flattened root adapter, or -1 when absent;
     * category headers hold positions too.
     */
    static int position(PreferencesActivity p, String key) {
        ListAdapter a = p.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < a.getCount(); i++)
            if (key.equals(((Preference) a.getItem(i)).getKey())) return i;
        return -1;
    }

    static void clickPref(PreferencesActivity p, String key) {
        ListView list = p.getListView();
        // Clicking the row at that position makes the preference screen run the preference's
        // click, which opens its dialog.
        list.performItemClick(null, position(p, key), 0);
        idle(0);
    }

    /**
     * Depth-first search for the first SeekBar in the view tree, or null when there is none.
     */
    static SeekBar findSeekBar(View v) {
        if (v instanceof SeekBar) return (SeekBar) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SeekBar s = findSeekBar(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        return null;
    }

    @Test
    public void settingsScreen() {
        ActivityController<OmActivity> main = launch();
        OmActivity om = main.get();
        menu(om, 3);
        // Settings are opened for a result; the recorded intent builds PreferencesActivity and is
        // later reused to deliver the result.
        Intent intent = shadowOf(om).getNextStartedActivityForResult().intent;
        PreferencesActivity p = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        Preference exit = p.findPreference("EXIT_MINUTES");
        assertEquals("Exit after these minutes\nVALUE: Not Set", exit.getSummary());

        // Typing 5 updates the summary; typing a repeat count also sets END_NOTE_SOUND to
        // repeat_bell.
        typeInPref(p, "EXIT_MINUTES", "5");
        assertEquals("Exit after these minutes\nVALUE: 5 minutes", exit.getSummary());
        typeInPref(p, "REPEAT_BELL_COUNT", "3");
        assertEquals("repeat_bell", prefs().getString("END_NOTE_SOUND", ""));
        assertTrue(p.findPreference("END_NOTE_SOUND").getSummary().toString().endsWith("VALUE: Repeat Bell"));

        // Scrolling the list to START_VOLUME makes its row, and the SeekBar in it, a child of the
        // list after idling.
        p.getListView().setSelection(position(p, "START_VOLUME"));
        idle(0);
        SeekBar volume = findSeekBar(p.getListView());
        // Progress 40 is stored as 70, turns on IS_AUTO_VOLUME and sets the music stream to 70
        // percent of its maximum.
        volume.setProgress(40);
        assertEquals(70, prefs().getInt("START_VOLUME", 0));
        assertTrue(prefs().getBoolean("IS_AUTO_VOLUME", false));
        AudioManager audio = (AudioManager) p.getSystemService(android.content.Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 70 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The about dialog's positive button opens the store page of this package.
        clickPref(p, "ABOUT");
        assertEquals("Om Lite\nVersion 2.4", shadowOf(dialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + PKG, nextStarted(p).getDataString());

        // Back gives RESULT_OK; handing that result to the main activity makes it start a fresh
        // OmActivity, which reads exitMinutes 5.
        p.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        shadowOf(om).receiveResult(intent, Activity.RESULT_OK, new Intent());
        OmActivity restarted = open(nextStarted(om)).get();
        assertEquals(5, restarted.exitMinutes);
    }

    @Test
    public void perMantraChantGapAndAutoNext() {
        // Global gap 300; edit menu item 0 sets the per-mantra gap and item 1 the per-mantra auto
        // next count, each through a text dialog.
        prefs().edit().putString("CHANT_GAP", "300").commit();
        OmActivity om = launch().get();
        click(om, R.id.imgEdit);
        assertEquals(View.VISIBLE, om.editMenuList.getVisibility());
        om.editMenuList.performItemClick(null, 0, 0);
        typeAndPress("700", DialogInterface.BUTTON_POSITIVE);
        assertEquals("700", prefs().getString("CHANT_GAP_0", ""));
        assertEquals(700, om.chantGapMs);
        editMenu(om, 0);
        // An empty entry is stored and falls back to the global gap.
        typeAndPress("", DialogInterface.BUTTON_POSITIVE);
        assertEquals("empty falls back to the global gap", 300, om.chantGapMs);

        editMenu(om, 1);
        typeAndPress("5", DialogInterface.BUTTON_POSITIVE);
        assertEquals("5", prefs().getString("AUTO_NEXT_0", ""));
        assertEquals(5, om.autoNextCount);
        editMenu(om, 1);
        // The negative button keeps the stored 5, while the neutral one clears the key to an empty
        // string, giving an auto next count of 0.
        typeAndPress("9", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("5", prefs().getString("AUTO_NEXT_0", ""));
        editMenu(om, 1);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("", prefs().getString("AUTO_NEXT_0", "x"));
        assertEquals(0, om.autoNextCount);
    }

    @Test
    public void mantraInfoAndTotalCount() {
        prefs().edit().putString("CHANT", "0").putInt("TOTAL_0", 12).commit();
        OmActivity om = launch().get();
        // The info panel shows the mantra text and the stored total of 12.
        click(om, R.id.imgInfo);
        assertEquals(View.VISIBLE, om.findViewById(R.id.layoutInfo).getVisibility());
        assertTrue(text(om, R.id.txtInfo).contains("eternal sound of the universe"));
        assertEquals("Total Chant Count: 12", text(om, R.id.txtTotalCount));
        // The reset entry takes a new total: 108 is stored, an entry with a letter O leaves 108 in
        // place, and neutral sets it to 0.
        click(om, R.id.txtTotalCountReset);
        typeAndPress("108", DialogInterface.BUTTON_POSITIVE);
        assertEquals(108, prefs().getInt("TOTAL_0", 0));
        assertEquals("Total Chant Count: 108", text(om, R.id.txtTotalCount));
        click(om, R.id.txtTotalCountReset);
        typeAndPress("1O8", DialogInterface.BUTTON_POSITIVE);
        assertEquals(108, prefs().getInt("TOTAL_0", 0));
        click(om, R.id.txtTotalCountReset);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Total Chant Count: 0", text(om, R.id.txtTotalCount));

        // Each translate button opens a link whose query names the mantra index and the service.
        click(om, R.id.btnTranslateGoogle);
        assertTrue(nextStarted(om).getDataString().contains("id=0&tr=google"));
        click(om, R.id.btnTranslateBing);
        assertTrue(nextStarted(om).getDataString().contains("tr=bing"));
    }

    @Test
    public void subtitlesAndHindiWordings() {
        OmActivity om = launch().get();
        // The subtitle button hides the subtitle and stores MINIMIZE_0 true; a second press shows
        // it again.
        click(om, R.id.imgSubtitle);
        assertEquals(View.GONE, om.findViewById(R.id.txtSubtitle).getVisibility());
        assertTrue(prefs().getBoolean("MINIMIZE_0", false));
        click(om, R.id.imgSubtitle);
        assertEquals(View.VISIBLE, om.findViewById(R.id.txtSubtitle).getVisibility());
        // Stopping now leaves only the second launch's ticker for stop.
        stopTickers();

        // Hindi wording swaps in the Hindi title and subtitle, and with SUBTITLE_ON false and no
        // MINIMIZE_0 the subtitle starts hidden.
        prefs().edit().putBoolean("HINDI_WORDINGS", true).remove("MINIMIZE_0").putBoolean("SUBTITLE_ON", false).commit();
        OmActivity hindi = launch().get();
        assertEquals(hindi.mantraNamesHi[0], text(hindi, R.id.txtTitle));
        assertEquals(hindi.subtitlesHi[0], text(hindi, R.id.txtSubtitle));
        assertEquals(View.GONE, hindi.findViewById(R.id.txtSubtitle).getVisibility());
    }

    @Test
    public void timeSettingsDialog() {
        OmActivity om = launch().get();
        click(om, R.id.imgPlay);
        idle(TRACK_MS);
        // Each run adds one second of elapsed time, so five runs give the at least 5 checked
        // below.
        for (int s = 0; s < 5; s++) om.progressUpdater.run();
        // The refresh dialog mentions the start delay; negative changes nothing, neutral zeroes
        // the chant count but keeps the time, and positive restarts the session time.
        click(om, R.id.imgRefresh);
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("No start delay"));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, prefs().getInt("CHANT_COUNT_0", 0));
        click(om, R.id.imgRefresh);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, prefs().getInt("CHANT_COUNT_0", -1));
        assertTrue(prefs().getInt("ELAPSED_SECS", 0) >= 5);
        click(om, R.id.imgRefresh);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("the session time starts again", prefs().getInt("ELAPSED_SECS", -1) <= 1);
    }

    @Test
    public void helpOpensAndCloses() {
        OmActivity om = launch().get();
        // Menu item 4 opens the help panel, which its close button hides.
        menu(om, 4);
        assertEquals(View.VISIBLE, om.findViewById(R.id.layoutHelp).getVisibility());
        assertTrue(text(om, R.id.txtHelp).contains("Play / Pause"));
        click(om, R.id.imgCloseHelp);
        assertEquals(View.GONE, om.findViewById(R.id.layoutHelp).getVisibility());
    }

    @Test
    public void tellFriendsShares() {
        OmActivity om = launch().get();
        // Menu item 5 shares through a chooser whose wrapped send intent ends with the share_url
        // text.
        menu(om, 5);
        Intent chooser = nextStarted(om);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(om.getString(R.string.share_url)));
    }

    @Test
    public void exitDialogPromotesAndExits() throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // A LAST_AD entry dated today is stored before launch; the exit dialog shows its title,
        // and clicking it opens the store page of its package.
        prefs().edit().putString("LAST_AD", today + "<_>Calm Timer|calm.timer||Breathe|Timer for breaks|com.example.calm").commit();
        OmActivity om = launch().get();
        click(om, R.id.imgPlay);
        idle(TRACK_MS);
        // Waits up to 5 seconds on each AdLoader thread so the dialog is built after any
        // background load has ended.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof AdLoader) t.join(5000);
        om.onBackPressed();
        View exit = shadowOf(dialog()).getView();
        assertEquals("Calm Timer", ((android.widget.TextView) exit.findViewById(R.id.txtAdTitle)).getText().toString());
        exit.findViewById(R.id.layoutAd).performClick();
        assertEquals("market://details?id=com.example.calm", nextStarted(om).getDataString());
        // Each exit dialog button must start an intent whose URI contains the expected text or
        // whose action equals it.
        int[] buttons = { R.id.imgExitPro, R.id.imgExitRate, R.id.imgExitGplus, R.id.imgExitShare, R.id.imgExitMail, R.id.imgExitMore };
        String[] started = { "market://details?id=" + PKG + "pro", "market://details?id=" + PKG, "https://plus.google.com/share", Intent.ACTION_SEND, Intent.ACTION_CHOOSER, om.getString(R.string.more_url) };
        for (int i = 0; i < buttons.length; i++) {
            exit.findViewById(buttons[i]).performClick();
            Intent it = nextStarted(om);
            assertTrue(started[i], it.toUri(0).contains(started[i]) || it.getAction().equals(started[i]));
        }
        // Confirming exits, stores EXIT_MODE true and resets the chant count.
        assertTrue(exits(() -> press(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(prefs().getBoolean("EXIT_MODE", false));
        assertEquals(0, prefs().getInt("CHANT_COUNT_0", -1));
    }

    @Test
    public void audioFocusAndHeadphones() {
        OmActivity om = launch().get();
        AudioManager audio = (AudioManager) om.getSystemService(android.content.Context.AUDIO_SERVICE);
        // The focus listener the activity registered is taken from the shadow and called directly.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        click(om, R.id.imgPlay);
        // A transient loss pauses and a gain resumes; the noisy broadcast then pauses through
        // NoisyReceiver, storing PLAY_STATE 2.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(om.player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(om.player.isPlaying());
        om.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(0);
        assertFalse(om.player.isPlaying());
        assertEquals(2, prefs().getInt("PLAY_STATE", 0));
    }

    @Test
    public void upgradeNoticeStartsTicker() {
        // A stored paused state brings the upgrade dialog with no ticker yet; confirming starts
        // the ticker, registers the noisy receiver and sets NEWVER_2_4 false.
        prefs().edit().putInt("PLAY_STATE", 2).commit();
        OmActivity om = launch().get();
        assertEquals("New Version Upgraded!", shadowOf(dialog()).getTitle().toString());
        assertNull(om.ticker);
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(om.ticker);
        assertNotNull(om.noisyReceiver);
        assertFalse(prefs().getBoolean("NEWVER_2_4", true));
    }
}
