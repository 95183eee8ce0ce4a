/*
 * Opens the settings screen and the exit dialog and builds backup text, checking what they show
 * and store. settings() always launches the main activity before building PreferencesActivity
 * through its full setup lifecycle. exitDialog waits for any AdLoader thread, so its load has
 * ended before the test sets adData by hand and rebinds the promotion layout. The backup test
 * rebuilds the CRC32 of a section's encoded line and compares it with the line written above it.
 */
package com.meldatia.app.omlite;

import static com.meldatia.app.omlite.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.zip.CRC32;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the settings screen, the exit dialog's promotion and the backup format. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndExitRulesTest {
    /**
     * Runs after every test, even a failed one.
     */
    @After
    public void stop() {
        stopTickers();
    }

    /**
     * The main activity is launched first, and setup() takes the settings activity through create,
     * start and resume before the test reads it.
     */
    static PreferencesActivity settings() {
        launch();
        return Robolectric.buildActivity(PreferencesActivity.class).setup().get();
    }

    static String summary(PreferencesActivity p, String key) {
        String s = p.findPreference(key).getSummary().toString();
        // Returns the text after the "VALUE: " marker, which is 7 characters long. If the marker
        // is absent, indexOf gives -1 and the text from index 6 is returned.
        return s.substring(s.indexOf("VALUE: ") + 7);
    }

    @Test
    public void summariesShowValuesWithTheirUnits() {
        // An empty EXIT_MINUTES and an AUTO_NEXT of "0" both count as unset, while the other
        // numbers each gain their own unit.
        prefs().edit().putString("EXIT_MINUTES", "").putString("AUTO_NEXT", "0").putString("CHANT_GAP", "250")
                .putString("START_DELAY_SECS", "30").putString("REPEAT_BELL_COUNT", "2").putString("FIXED_CHANT_COUNT", "108")
                .putString("RING_BELL_INTERVAL", "5").putString("BELL_SOUND", "conch_shell").commit();
        PreferencesActivity p = settings();
        assertEquals("Not Set", summary(p, "EXIT_MINUTES"));
        assertEquals("Not Set", summary(p, "AUTO_NEXT"));
        assertEquals("250 msecs", summary(p, "CHANT_GAP"));
        assertEquals("30 secs", summary(p, "START_DELAY_SECS"));
        assertEquals("2 times", summary(p, "REPEAT_BELL_COUNT"));
        assertEquals("108 chants", summary(p, "FIXED_CHANT_COUNT"));
        assertEquals("5 minutes", summary(p, "RING_BELL_INTERVAL"));
        assertEquals("Conch Shell", summary(p, "BELL_SOUND"));
    }

    @Test
    public void zeroRepeatBellCountKeepsTheEndNote() {
        PreferencesActivity p = settings();
        // A zero count leaves END_NOTE_SOUND at conch_shell, and a positive count sets it to
        // repeat_bell.
        JobsTest.typeInPref(p, "REPEAT_BELL_COUNT", "0");
        assertEquals("conch_shell", prefs().getString("END_NOTE_SOUND", ""));
        JobsTest.typeInPref(p, "REPEAT_BELL_COUNT", "2");
        assertEquals("repeat_bell", prefs().getString("END_NOTE_SOUND", ""));
    }

    @Test
    public void resetRemovesTheGlobalKeysOnly() {
        // Seeds one global key next to two keys with a numeric suffix, which reset must leave
        // alone.
        prefs().edit().putString("CHANT_GAP", "500").putString("CHANT_GAP_3", "700").putString("AUTO_NEXT_2", "4").commit();
        PreferencesActivity p = settings();
        JobsTest.clickPref(p, "RESET_DEFAULTS");
        // Reset happens only after the confirm dialog's positive button is pressed.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs().contains("CHANT_GAP"));
        assertEquals("700", prefs().getString("CHANT_GAP_3", ""));
        assertEquals("4", prefs().getString("AUTO_NEXT_2", ""));
        // After reset, the screen finishes and hands RESULT_OK back to its caller.
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
    }

    static ExitDialog exitDialog(OmActivity om) throws InterruptedException {
        ExitDialog d = new ExitDialog(om, prefs(), 480, true);
        // getAllStackTraces lists the live threads. Each AdLoader is joined for up to 10 seconds,
        // so its result is in place before the test reads it.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof AdLoader) t.join(10000);
        return d;
    }

    static String boundTitle(ExitDialog d, String adData) {
        // Binds a fresh layout each time, so no text is left over from an earlier call.
        LinearLayout layout = (LinearLayout) View.inflate(d.activity, R.layout.exit_dialog, null);
        d.adData = adData;
        d.bindAdView(layout);
        return ((TextView) layout.findViewById(R.id.txtAdTitle)).getText().toString();
    }

    @Test
    public void promotionFallsBackToTheDefault() throws Exception {
        OmActivity om = launch().get();
        ExitDialog d = exitDialog(om);
        assertNull("no ad server: nothing loaded", d.adData);
        String fallback = "Get More Apps & Games";
        // The default title is shown when there is no data, when the record has only five fields,
        // or when the sixth field or a later one names the installed JobsTest.PKG.
        assertEquals(fallback, boundTitle(d, null));
        assertEquals(fallback, boundTitle(d, "T|p|i|b|t"));
        assertEquals("advert installed", fallback, boundTitle(d, "T|p|i|b|t|" + JobsTest.PKG));
        assertEquals("related app installed", fallback, boundTitle(d, "T|p|i|b|t|com.example.other|" + JobsTest.PKG));

        LinearLayout layout = (LinearLayout) View.inflate(om, R.layout.exit_dialog, null);
        // A full record: title, an unused field, an empty field, two text lines, then the package
        // to promote.
        d.adData = "Calm Timer|p||Breathe|Short breaks|com.example.calm";
        d.bindAdView(layout);
        assertEquals("Calm Timer", ((TextView) layout.findViewById(R.id.txtAdTitle)).getText().toString());
        // The fourth and fifth fields are joined by a newline to form the body text.
        assertEquals("Breathe\nShort breaks", ((TextView) layout.findViewById(R.id.txtAdText)).getText().toString());
        layout.findViewById(R.id.layoutAd).performClick();
        // Clicking the promotion opens the market link for the package in the record's last field.
        assertEquals("market://details?id=com.example.calm", shadowOf(om).getNextStartedActivity().getDataString());
    }

    @Test
    public void backupSectionsCarryTheCrcOfTheirEncodedText() {
        prefs().edit().putString("K", "v 5").commit();
        PrefsBackup b = new PrefsBackup(RuntimeEnvironment.getApplication(), prefs());
        b.putString("S", "K", "d");
        // With limit -1, split keeps trailing empty pieces, so they count toward the six lines
        // checked below.
        String[] lines = b.buildBackup("S", "EMPTY").split("\n", -1);
        assertEquals("<S>", lines[0]);
        CRC32 crc = new CRC32();
        // getBytes uses the platform's default charset, and the checksum covers only the encoded
        // line.
        crc.update(lines[2].getBytes());
        assertEquals("" + crc.getValue(), lines[1]);
        assertTrue(lines[2].endsWith("HAG4BG3AG53G3DG76KVHA"));
        assertEquals("</S>", lines[3]);
        // The "EMPTY" section got no putString call, and the line count allows no further section.
        assertEquals("only sections with content", 6, lines.length);
        // Checks that a newline and a character outside ASCII are both encoded.
        assertEquals("G41HA0905", b.encodeText("A\n\u0905"));
    }
}
