/*
 * Checks the counting and timing rules of OmActivity in a launched app: completions of the fake
 * TRACK_MS tracks drive counts, bells and auto next, while timer rules are tested by stopping the
 * ticker, setting the static elapsedSecs and calling progressUpdater by hand. Settings are seeded
 * as strings in the shared preferences before launch. Tests that end the session wrap their idling
 * in exits so the app's System.exit is trapped, and stop halts the tickers after each test.
 */
package com.meldatia.app.omlite;

import static com.meldatia.app.omlite.AppHost.*;
import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules of counting, bells, auto next, fixed counts and the per-second timer. */
@RunWith(RobolectricTestRunner.class)
public class ChantRulesTest {
    @After
    public void stop() {
        stopTickers();
    }

    /**
     * Launches and presses play once, so the current mantra starts and one TRACK_MS idle later a
     * chant completes.
     */
    static OmActivity playing() {
        OmActivity om = launch().get();
        click(om, R.id.imgPlay);
        return om;
    }

    @Test
    public void completionCountsIncrementsTotalsAndDailyStats() {
        // Stats rows are keyed by the local date in this pattern, with today's row placed above
        // older ones.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        prefs().edit().putString("CHANT", "5").putString("STATS_5", "20200101=3,100\n").commit();
        OmActivity om = playing();
        // One track completes: mantra 5 adds 4 to the total, to the session count and to today's
        // row, which goes above the 20200101 row.
        idle(TRACK_MS);
        assertEquals("Om Mani Padme Hum counts 4", 4, prefs().getInt("TOTAL_5", 0));
        assertEquals(4, prefs().getInt("CHANT_COUNT_5", 0));
        assertEquals(today + "=4,3408\n20200101=3,100\n", prefs().getString("STATS_5", ""));
        // A second completion doubles both fields of today's row, 4 to 8 and 3408 to 6816, so the
        // row accumulates instead of being replaced per chant.
        idle(TRACK_MS);
        assertEquals(8, om.totalChants[5]);
        assertEquals(today + "=8,6816\n20200101=3,100\n", prefs().getString("STATS_5", ""));
    }

    @Test
    public void chantBellRingsOnExactMultiplesOnly() {
        prefs().edit().putString("RING_BELL_CHANT", "3").commit();
        OmActivity om = playing();
        // With a bell every 3 chants, it must stay silent after chants 1 and 2 and ring after
        // chant 3.
        idle(TRACK_MS);
        assertFalse(om.bellSound.isPlaying());
        idle(TRACK_MS);
        assertFalse(om.bellSound.isPlaying());
        idle(TRACK_MS);
        assertTrue(om.bellSound.isPlaying());
    }

    @Test
    public void autoNextAtMultiplesButNotUnderAnOverlay() {
        prefs().edit().putString("AUTO_NEXT", "2").commit();
        OmActivity om = playing();
        // With AUTO_NEXT 2 the index stays 0 after one chant and moves to 1 after the second, with
        // the next mantra already playing.
        idle(TRACK_MS);
        assertEquals(0, OmActivity.chantIndex);
        idle(TRACK_MS);
        assertEquals(1, OmActivity.chantIndex);
        assertTrue(om.player.isPlaying());

        // Opening the info panel blocks the switch even though two more track lengths pass.
        click(om, R.id.imgInfo);
        idle(2 * TRACK_MS);
        assertEquals("no auto next while the info panel is open", 1, OmActivity.chantIndex);
    }

    @Test
    public void perMantraSettingsOverrideTheGlobalOnesUnlessEmptyOrZero() {
        // Per-mantra keys carry the mantra index as suffix; a non-empty value wins, so AUTO_NEXT_0
        // 3 beats 2, while an empty CHANT_GAP_0 falls back to the global 400.
        prefs().edit().putString("AUTO_NEXT", "2").putString("AUTO_NEXT_0", "3")
                .putString("CHANT_GAP", "400").putString("CHANT_GAP_0", "").commit();
        OmActivity om = launch().get();
        assertEquals(3, om.autoNextCount);
        assertEquals(400, om.chantGapMs);
        // A zero per-mantra value also falls back, so auto next returns to the global 2, while a
        // gap of 100 overrides; the getters reread preferences at each call.
        prefs().edit().putString("AUTO_NEXT_0", "0").putString("CHANT_GAP_0", "100").commit();
        assertEquals(2, om.getAutoNextCount());
        assertEquals(100, om.getChantGap());
        // getIntPref gives 0 for an empty or non-numeric string and parses digits normally.
        prefs().edit().putString("X", "").putString("Y", "abc").putString("Z", "12").commit();
        assertEquals(0, om.getIntPref("X"));
        assertEquals(0, om.getIntPref("Y"));
        assertEquals(12, om.getIntPref("Z"));
    }

    @Test
    public void chantCountOverTheFixedLimitIsResetOnTheNextStart() {
        // A stored count of 5 under a limit of 10 survives the launch.
        prefs().edit().putInt("CHANT_COUNT_0", 5).putString("FIXED_CHANT_COUNT", "10").commit();
        launch();
        assertEquals(5, prefs().getInt("CHANT_COUNT_0", 0));
        stopTickers();
        // Lowering the limit to 3 puts the stored 5 over it, so the next start zeroes both the
        // stored count and totalChants for mantra 0.
        prefs().edit().putString("FIXED_CHANT_COUNT", "3").commit();
        OmActivity om = launch().get();
        assertEquals(0, prefs().getInt("CHANT_COUNT_0", -1));
        assertEquals(0, om.totalChants[0]);
    }

    @Test
    public void startDelayCountsDownThenPlays() {
        prefs().edit().putString("START_DELAY_SECS", "90").commit();
        OmActivity om = launch().get();
        // With the ticker stopped, each progressUpdater run acts on whatever second elapsedSecs is
        // set to.
        om.stopTicker();
        OmActivity.elapsedSecs = 0;
        om.progressUpdater.run();
        // 90 seconds left shows as 1.30, minutes before the point and seconds after, and nothing
        // plays yet.
        assertEquals("Starting in \n1.30 mins", text(om, R.id.txtTime));
        assertFalse(om.player.isPlaying());
        OmActivity.elapsedSecs = 90;
        // At elapsedSecs 90 the delay is over and playback starts; the stored ELAPSED_SECS is 91,
        // one past the value set.
        om.progressUpdater.run();
        assertTrue(om.player.isPlaying());
        assertEquals(91, prefs().getInt("ELAPSED_SECS", 0));
    }

    @Test
    public void sleepTimerShowsChantsToGoAndEndsWhilePlaying() {
        prefs().edit().putString("EXIT_MINUTES", "1").commit();
        OmActivity om = playing();
        om.stopTicker();
        // With EXIT_MINUTES 1, ten seconds in shows 0.10 elapsed and 0.50 left, with the remaining
        // time also given in chants.
        OmActivity.elapsedSecs = 10;
        om.progressUpdater.run();
        assertEquals("0.10 mins #0 (0)\n0.50 mins (8 chants to go)", text(om, R.id.txtTime));
        // At 60 seconds the timer ends: the message replaces the time, the next completion is
        // marked to ring the end note and ELAPSED_SECS is reset to 0.
        OmActivity.elapsedSecs = 60;
        om.progressUpdater.run();
        assertEquals("Meditation Complete.", text(om, R.id.txtTime));
        assertTrue("the next completion rings the end note", om.exitBellPending);
        assertEquals(0, prefs().getInt("ELAPSED_SECS", -1));
        // The exit does not come at once, so enough time is idled under exits for the current
        // chant and the end note to finish.
        assertTrue(exits(() -> idle(TRACK_MS + TRACK_MS + 3000)));
    }

    @Test
    public void sleepTimerEndingAfterTheFixedCountRingsAtOnce() {
        // FIXED_CHANT_COUNT 1 stops chanting after the first completion, which puts playState at
        // 4.
        prefs().edit().putString("EXIT_MINUTES", "1").putString("FIXED_CHANT_COUNT", "1").putString("END_NOTE_SOUND", "no_sound").commit();
        OmActivity om = playing();
        om.stopTicker();
        idle(TRACK_MS);
        assertEquals(4, om.playState);
        OmActivity.elapsedSecs = 60;
        // The sleep timer then ends with no chant in flight, so instead of waiting on a completion
        // it shows the toast and exits within 3000 ms.
        om.progressUpdater.run();
        assertFalse("no chant after the limit", om.player.isPlaying());
        assertEquals("Meditation complete.\nExiting application...", ShadowToast.getTextOfLatestToast());
        assertTrue(exits(() -> idle(3000)));
    }

    @Test
    public void bellRingsEveryIntervalMinutes() {
        prefs().edit().putString("RING_BELL_INTERVAL", "2").commit();
        OmActivity om = playing();
        om.stopTicker();
        // RING_BELL_INTERVAL counts minutes: 60 seconds gives no bell and 120 seconds rings it.
        OmActivity.elapsedSecs = 60;
        om.progressUpdater.run();
        assertFalse(om.bellSound.isPlaying());
        OmActivity.elapsedSecs = 120;
        om.progressUpdater.run();
        assertTrue(om.bellSound.isPlaying());
    }

    @Test
    public void repeatedBellPlaysItsCountAndExitsOnlyAsTheEndingBell() {
        // REPEAT_BELL_COUNT 3 makes each playBell ring three times through RepeatBellListener.
        prefs().edit().putString("END_NOTE_SOUND", "repeat_bell").putString("REPEAT_BELL_COUNT", "3").commit();
        OmActivity om = launch().get();
        // false marks a sequence that does not close the session; two completions later the third
        // ring is playing.
        om.playBell(false);
        idle(2 * TRACK_MS);
        assertTrue("third ring", om.bellSound.isPlaying());
        // After the last ring nothing exits and the counter rests at 3.
        assertFalse(exits(() -> idle(TRACK_MS + 4000)));
        assertEquals(3, om.repeatBellsPlayed);

        // true makes the last completion call exitAfterBell, and the exit follows within 3000 ms
        // of the three rings.
        om.playBell(true);
        assertTrue(exits(() -> idle(3 * TRACK_MS + 3000)));

        prefs().edit().putString("REPEAT_BELL_COUNT", "0").commit();
        om.playBell(false);
        assertEquals("0 means 7", 7, om.repeatBellTotal);
    }
}
