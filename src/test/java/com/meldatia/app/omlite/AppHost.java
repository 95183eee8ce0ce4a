/*
 * Test harness shared by every test class: it fakes track lengths, resets the app's static fields,
 * launches activities and keeps each OmActivity it opened in started so stopTickers can halt them
 * after a test. The main looper only advances when idle is called, so clicks, dialog presses and
 * swipes each idle it at zero time to run the work they post, and tests move time forward by whole
 * track lengths. exits swaps in a security manager so code that calls System.exit hands control
 * back to the test.
 */
package com.meldatia.app.omlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part, as the device and the launcher do it: the media player learns the length of
 * the app's raw tracks, then StartActivity runs with the launcher's intent and the activity that
 * it starts is brought up through resume. Tests use the same start, and the helpers below to
 * touch the screens and idle the main looper.
 */
class AppHost {
    /**
     * Length in milliseconds that every fake media source reports; idling this long lets one chant
     * play to completion and fire its completion listener.
     */
    static final int TRACK_MS = 1000;
    /**
     * Static, so it outlives a single test; stopTickers must clear it, or the next test would stop
     * activities of an earlier one.
     */
    static final List<OmActivity> started = new ArrayList<>();

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
    }

    /** Runs StartActivity with the given intent and returns the intent that it started. */
    static Intent runStart(Intent intent) {
        // ShadowMediaPlayer needs media info to prepare a source; every raw track here reports
        // TRACK_MS duration and zero preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        // A new process starts with the app's static fields fresh
        OmActivity.hiddenMantras = new ArrayList();
        OmActivity.elapsedSecs = 0;
        OmActivity.restartOnClose = false;
        // setup drives StartActivity through create, start and resume, during which it starts the
        // activity that the test then reads back.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // The shadow keeps started intents in a queue and this takes the oldest one, so a second
        // call would return the next.
        return shadowOf(start).getNextStartedActivity();
    }

    static ActivityController<OmActivity> launch() {
        return open(runStart(launcherIntent()));
    }

    /** Brings up an OmActivity for an intent that the app started. */
    static ActivityController<OmActivity> open(Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the controller returned
        // holds an activity already laid out on screen.
        ActivityController<OmActivity> c = Robolectric.buildActivity(OmActivity.class, intent).setup();
        started.add(c.get());
        return c;
    }

    /** The one-second tickers are real timers: stop them when a test ends. */
    static void stopTickers() {
        // Clearing the list afterwards keeps later tests from stopping activities of this one.
        for (OmActivity om : started) om.stopTicker();
        started.clear();
    }

    static SharedPreferences prefs() {
        // Same file name and mode as the app's own store, so tests seed values the app reads and
        // see what it writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.meldatia.app.omlite.prefs", Context.MODE_PRIVATE);
    }

    static void idle(long ms) {
        // Runs every task due within ms on the paused main looper while moving its clock by ms;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Click handlers may post work; idling runs it before the test checks the outcome.
        idle(0);
    }

    static AlertDialog dialog() {
        // Only the most recently shown alert dialog is reached, so press and the tests act on
        // whichever dialog opened last.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    static String text(OmActivity om, int id) {
        return ((TextView) om.findViewById(id)).getText().toString();
    }

    static int drawable(Activity a, int id) {
        return drawable(a.getWindow().getDecorView(), id);
    }

    static int drawable(View v, int id) {
        // Gives the resource id the shown drawable was loaded from, so tests compare it with
        // R.drawable values.
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void touch(View v, int action, float x, long time) {
        // Event at x and a fixed y of 100 with no meta state; down time and event time are the
        // same value.
        MotionEvent e = MotionEvent.obtain(time, time, action, x, 100, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void tap(View v) {
        // Down and up at the same spot 50 ms apart, a short press with no motion, so the view sees
        // a tap.
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, 100, t);
        touch(v, MotionEvent.ACTION_UP, 100, t + 50);
    }

    static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, fromX, t);
        // A move at the midpoint comes between down and up, 20 ms apart each, so the gesture
        // carries motion; from 300 to 50 it goes 300, 175, 50.
        touch(v, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, t + 20);
        touch(v, MotionEvent.ACTION_UP, toX, t + 40);
        idle(0);
    }

    /** Runs the action; true when it ended the process with System.exit, which is trapped. */
    static boolean exits(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so restoring the old manager in finally is not
        // refused; only checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            // Only the exception raised by checkExit counts; any other SecurityException from the
            // action gives false, as its message does not start with exit.
            return e.getMessage().startsWith("exit");
        } finally {
            System.setSecurityManager(old);
        }
    }

    static String describe(OmActivity om) {
        // The play button reads pause when the pause drawable is shown, the form it takes while a
        // chant plays.
        return "Title: " + text(om, R.id.txtTitle) + "\nSubtitle: " + text(om, R.id.txtSubtitle)
                + "\nPlay button: " + (drawable(om, R.id.imgPlay) == R.drawable.pause ? "pause" : "play");
    }
}
