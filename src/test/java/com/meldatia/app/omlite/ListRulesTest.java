/*
 * Seeds SharedPreferences through prefs() and then starts OmActivity with launch(), because the
 * activity reads and rewrites those values while starting. Static helpers such as filterHidden and
 * the adapter's swapItems are called directly, while swipes and audio focus go through
 * GestureListener and the activity's focusListener. The fling test reads the static
 * OmActivity.chantIndex, so the current mantra is shared across the class.
 */
package com.meldatia.app.omlite;

import static com.meldatia.app.omlite.AppHost.*;
import static org.junit.Assert.*;

import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the mantra lists, subtitles, swipes and audio focus. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    @After
    public void stop() {
        stopTickers();
    }

    @Test
    public void sortOrderIsRepairedAndSaved() {
        // The saved order holds a non-number, a duplicate 5, and the out-of-range 99 and -1.
        prefs().edit().putString("SORTED_LIST", "5,x,5,99,-1,3").commit();
        launch();
        // Only the first 5 and the 3 survive, in their saved order, and every missing index
        // follows in ascending order.
        assertTrue(prefs().getString("SORTED_LIST", "").startsWith("5,3,0,1,2,4,6,"));
        // Whatever the saved value, the repaired list names all 28 mantras exactly once.
        assertEquals(28, prefs().getString("SORTED_LIST", "").split(",").length);
    }

    @Test
    public void hiddenMantrasAreFilteredAndNeverAllHidden() {
        // Entries that are not numbers or lie past the last mantra are dropped, and the rest come
        // back sorted, so 7 and 3 become 3 and 7.
        assertEquals(Arrays.asList("3", "7"), OmActivity.filterHidden(new ArrayList(Arrays.asList("7", "x", "40", "3"))));
        StringBuilder all = new StringBuilder("0");
        // Builds "0;1;…;27", which hides every mantra.
        for (int i = 1; i < 28; i++) all.append(';').append(i);
        prefs().edit().putString("HIDE_MANTRAS", all.toString()).putString("CHANT", "0").commit();
        OmActivity om = launch().get();
        assertEquals(1, om.visibleNames.length);
        assertEquals("Om Mantra", text(om, R.id.txtTitle));
        // When all are hidden, index 0 is made visible again and the saved hide list no longer
        // starts with it.
        assertFalse(prefs().getString("HIDE_MANTRAS", "").startsWith("0;"));
    }

    @Test
    public void hiddenSavedMantraMovesToTheNextVisible() {
        // Mantra 2 is saved as current but hidden, as is 3, so the next visible index is 4.
        prefs().edit().putString("HIDE_MANTRAS", "2;3").putString("CHANT", "2").commit();
        OmActivity om = launch().get();
        assertEquals("Gayatri Mantra", text(om, R.id.txtTitle));
        assertEquals("4", prefs().getString("CHANT", ""));
    }

    @Test
    public void swapItemsMovesAnIconEitherWay() {
        OmActivity om = launch().get();
        String[] labels = { "A", "B", "C", "D", "E" };
        IconGridAdapter a = new IconGridAdapter(om, labels, new int[] { 1, 2, 3, 4, 5 }, 60, 10, false);
        GridView grid = new GridView(om);
        // The item at the second view's position moves to the first view's position and the items
        // between shift by one: B goes from 1 to 3, so A,B,C,D,E becomes A,C,D,B,E.
        a.swapItems(a.getView(3, null, grid), a.getView(1, null, grid));
        assertArrayEquals(new String[] { "A", "C", "D", "B", "E" }, labels);
        // Moves the other way: D goes from 2 to 0. The caller's labels array is changed in place,
        // and the icons follow the same moves.
        a.swapItems(a.getView(0, null, grid), a.getView(2, null, grid));
        assertArrayEquals(new String[] { "D", "A", "C", "B", "E" }, labels);
        assertArrayEquals(new int[] { 4, 1, 3, 2, 5 }, a.getIcons());
    }

    @Test
    public void subtitleHiddenFollowsMinimizeStateThenDefault() {
        OmActivity om = launch().get();
        assertFalse(om.isSubtitleHidden(0));
        // A per-mantra MINIMIZE_n key wins over the global SUBTITLE_ON, which is used only when
        // MINIMIZE_n is unset.
        prefs().edit().putBoolean("MINIMIZE_0", true).putBoolean("MINIMIZE_1", false).putBoolean("SUBTITLE_ON", false).commit();
        assertTrue(om.isSubtitleHidden(0));
        assertFalse(om.isSubtitleHidden(1));
        assertTrue("unset follows SUBTITLE_ON off", om.isSubtitleHidden(2));
    }

    static boolean fling(OmActivity om, float dx, float dy, float velocity) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0);
        MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0);
        // The down and up events are 10 ms apart and start at (300, 300); only the x velocity is
        // given, and the y velocity is always 0.
        return new GestureListener(om).onFling(down, up, velocity, 0);
    }

    @Test
    public void flingMustBeLongFastAndLevel() {
        OmActivity om = launch().get();
        assertFalse("too short", fling(om, -50, 0, 1000));
        assertFalse("too slow", fling(om, -150, 0, 10));
        assertFalse("too slanted", fling(om, -150, 250, 1000));
        // None of the rejected flings changed the current mantra.
        assertEquals(0, OmActivity.chantIndex);
        assertTrue(fling(om, 150, 0, 1000));
        // A right swipe from index 0 wraps round to the last mantra, 27.
        assertEquals("right swipe goes back", 27, OmActivity.chantIndex);
    }

    @Test
    public void focusGainResumesOnlyWhatWasPlaying() {
        OmActivity om = launch().get();
        AudioManager.OnAudioFocusChangeListener focus = om.focusListener;
        // Nothing is playing yet, so regaining focus after a transient loss must not start
        // playback.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(om.player.isPlaying());
        assertEquals(2, om.playState);
        click(om, R.id.imgPlay);
        // A permanent loss stops the playing audio, yet the following gain resumes it because it
        // had been playing.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(om.player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(om.player.isPlaying());
    }
}
