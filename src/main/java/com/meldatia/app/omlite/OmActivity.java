/*
 * Runs the app's main screen: it plays one mantra track at a time through a MediaPlayer, counts
 * chants per mantra, and shows overlays for the mantra list, sorting, hiding, info, help and
 * menus. Every mantra is identified by one index, chantIndex, which addresses the same slot in all
 * the parallel arrays (audio, images, icons, names, subtitles, info text, increments, durations),
 * so any change to one array must keep that shared order in all of them. Settings and counters
 * live in SharedPreferences through the static prefs field and the putXxxPref and getIntPref
 * helpers, which separate listener classes built with this activity also call. onCreate rebuilds
 * all state from those preferences on every launch. Settings changes are applied by restarting the
 * activity with an INTERNAL_LOAD flag, so a restart is told apart from a fresh start and keeps its
 * timers and progress.
 */
package com.meldatia.app.omlite;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

/**
 * Main activity: plays the selected mantra, keeps chant counts and shows the mantra lists.
 * All mantra related arrays follow the same order.
 */
public class OmActivity extends Activity {

    /**
     * Static so the static helpers (putIntPref, putBoolPref, putStringPref, clearMinimizeFlags,
     * hideMantras) can reach it without an instance. It is only assigned in onCreate, so none of
     * those helpers may run before the first onCreate.
     */
    static SharedPreferences prefs;
    /**
     * Pixel size of the default display, read once in onCreate. Most view sizes and text sizes
     * below are fractions of screenWidth, so the layout scales with the display width rather than
     * with density.
     */
    static int screenWidth, screenHeight;
    /**
     * Static because the static hideMantras and updateHiddenLabel write the hidden-count message
     * into it; onCreate assigns it from the layout before any list panel can be shown.
     */
    static TextView warningText;
    /**
     * Seconds counted for the current session, restored from and saved to ELAPSED_SECS. While it
     * is below startDelaySecs the player stays in the delayed state; pressing play, or switching
     * mantra while playing, jumps it forward to startDelaySecs.
     */
    static int elapsedSecs = 0;
    /**
     * Index of the current mantra into every parallel array. It is persisted as the string
     * preference CHANT (read back with getIntPref), and onCreate clamps it to the array range and
     * moves it off hidden entries.
     */
    static int chantIndex = 0;

    // Main mantra list
    static final int[] rawResIds = new int[]{ R.raw.om, R.raw.om_gam_ganapataye_namaha, R.raw.om_namo_narayanaya, R.raw.om_namah_shivaya, R.raw.gayatri, R.raw.om_mani, R.raw.om_namo_bhagavate_vasudevaya, R.raw.om_maha_mrityunjaya, R.raw.hanuman_mantra, R.raw.om_shreem_hreem, R.raw.om_shanti, R.raw.saraswati, R.raw.durga, R.raw.maha_mantra, R.raw.sahana, R.raw.nam_myoho, R.raw.guru_mantra, R.raw.asato_ma, R.raw.surya_mantra, R.raw.navkar_mantra, R.raw.shani_mantra, R.raw.silence, R.raw.green_tara, R.raw.oneness, R.raw.universal, R.raw.mul_mantar, R.raw.soham, R.raw.medicine_buddha };
    /**
     * Full-screen image for each mantra, indexed like rawResIds and shown in imgOm whenever
     * chantIndex changes.
     */
    static final int[] omImageIds = new int[]{ R.drawable.om, R.drawable.ganesha, R.drawable.vishnu, R.drawable.shiva, R.drawable.gayatri, R.drawable.buddha, R.drawable.krishna, R.drawable.nataraja, R.drawable.hanuman, R.drawable.shree_yantra, R.drawable.shanti, R.drawable.saraswati, R.drawable.durga, R.drawable.maha_mantra, R.drawable.sahana, R.drawable.dharma, R.drawable.guru, R.drawable.asato_ma, R.drawable.surya, R.drawable.namokar, R.drawable.shani, R.drawable.silence, R.drawable.green_tara, R.drawable.oneness, R.drawable.universal, R.drawable.mul_mantar, R.drawable.soham, R.drawable.medbudha };
    /**
     * Small icons for the list and grid, in the same order. indexOfIcon maps an icon id back to
     * its mantra index when a sorted grid is saved, so every entry must be a distinct resource.
     */
    static final int[] iconIds = new int[]{ R.drawable.icon_om, R.drawable.icon_ganesha, R.drawable.icon_vishnu, R.drawable.icon_shiva, R.drawable.icon_gayatri, R.drawable.icon_buddha, R.drawable.icon_krishna, R.drawable.icon_nataraja, R.drawable.icon_hanuman, R.drawable.icon_shree_yantra, R.drawable.icon_shanti, R.drawable.icon_saraswati, R.drawable.icon_durga, R.drawable.icon_maha_mantra, R.drawable.icon_sahana, R.drawable.icon_dharma, R.drawable.icon_guru, R.drawable.icon_asato_ma, R.drawable.icon_surya, R.drawable.icon_namokar, R.drawable.icon_shani, R.drawable.icon_silence, R.drawable.icon_green_tara, R.drawable.icon_oneness, R.drawable.icon_universal, R.drawable.icon_mul_mantar, R.drawable.icon_soham, R.drawable.icon_medbudha };
    /**
     * English names; their count is the reference length for sorting, hiding and the visible-list
     * size. findCurrentPosition locates the current mantra by comparing names with visibleNames,
     * so names must stay unique.
     */
    static final String[] mantraNames = new String[]{ "Om Mantra", "Om Gam Ganapataye Namaha", "Om Namo Narayanaya", "Om Namah Shivaya", "Gayatri Mantra", "Om Mani Padme Hum", "Om Namo Bhagavate Vasudevaya", "Om Maha Mrityunjaya", "Hanuman Mantra", "Shree Yantra Mantra", "Shanti Mantra", "Saraswati Mantra", "Durga Mantra", "Maha Mantra", "Om Saha Navavatu", "Nam Myoho Renge Kyo", "Guru Mantra", "Asato Ma Sadgamaya", "Surya Mantra", "Namokar Mantra", "Shani Mantra", "Silent Meditation", "Green Tara Mantra", "Oneness Mantra", "Universal Mantra", "Mul Mantar", "Soham Mantra", "Medicine Buddha Mantra" };
    static boolean showingDialog = false;
    /**
     * Indexes of hidden mantras held as decimal strings such as "4", stored joined by ";" under
     * HIDE_MANTRAS. After filterHidden it is sorted ascending with no duplicates or out-of-range
     * entries, and onCreate makes sure it never holds every index.
     */
    static ArrayList hiddenMantras = new ArrayList();
    /**
     * Set by hideMantras so that closing the list panel restarts the activity; the restart
     * rebuilds the visible list and the current-mantra check against the new hidden set.
     */
    static boolean restartOnClose = false;

    /**
     * Status line of the main screen; checkChantLimit writes the completion message into it.
     */
    TextView timeText;
    /**
     * Player for the current mantra's track only. It is released and recreated whenever chantIndex
     * changes or a start fails, and each new instance must be given completionListener again.
     */
    MediaPlayer player;
    /**
     * Registered in onCreate only on the path without the upgrade dialog, which is why onDestroy
     * unregisters it inside a try that ignores the failure when it was never registered.
     */
    NoisyReceiver noisyReceiver;
    // Set when the current chant was preceded by a repeat bell
    boolean repeatBellActive;
    /**
     * Built at the end of onCreate with the screen width; showFreeVersionBanner fills and shows it
     * when back is pressed with no panel open.
     */
    private ExitDialog exitPanel;
    private ListView mantraList;
    /**
     * True only when the bell player was created and an interval bell (minutes or chants) is
     * configured. playChantBell does nothing while it is false, even if bellSound exists for
     * repeat-bell mode.
     */
    private boolean bellEnabled;
    private TextView listTitle;
    /**
     * True when the end-note preference is "repeat_bell". In this mode playBell rings bellSound
     * several times as the ending sound, and completionSound is never created.
     */
    private boolean repeatBellMode;
    View infoLayout;
    TextView infoText;
    GridView mantraGrid;
    private View listLayout;
    View menuLayout;
    ListView menuList, editMenuList;
    View helpLayout;
    View refreshButton;
    AudioManager audioManager;
    /**
     * Chant limit from FIXED_CHANT_COUNT; zero means no limit. checkChantLimit compares it with
     * the session count totalChants[chantIndex], not with the lifetime TOTAL_ value.
     */
    int fixedChantCount;
    /**
     * Chants before advancing to the next mantra, taken from the per-mantra AUTO_NEXT_ value or
     * the global AUTO_NEXT; switchMantra refreshes it on every change.
     */
    int autoNextCount;
    View mainLayout;
    ImageView listTypeIcon;
    /**
     * Every mantra index as a decimal string, in the user's display order. loadSortOrder
     * guarantees each index appears exactly once, which rebuildVisibleList and the sort grid rely
     * on.
     */
    ArrayList sortedKeys;
    /**
     * Sleep timer converted from exitMinutes; 30 minutes gives 1800 seconds.
     */
    int exitSeconds;
    /**
     * Start delay in seconds combined from a minutes setting and a seconds setting; START_DELAY
     * "2" and START_DELAY_SECS "30" give 150.
     */
    int startDelaySecs;
    /**
     * Runs ProgressTimerTask once a second on the Timer's own background thread. A cancelled Timer
     * cannot be scheduled again, so stopTicker drops it and switchMantra creates a fresh one;
     * callers stop the old one first so two never run at once.
     */
    Timer ticker;
    /**
     * Unit text appended by formatTime and the time-settings dialog; it starts with a space so it
     * can follow a number directly.
     */
    String minsSuffix;
    /**
     * Ring-a-bell-every-N-chants setting; a nonzero value here or in bellInterval makes onCreate
     * load the bell sound.
     */
    int chantBellInterval;
    GestureDetector gestureDetector;
    TouchListener omTouchListener;
    TextView totalCountText;
    ImageView playButton;
    /**
     * Physical diagonal computed from pixel counts and dpi; used only to choose 3, 4 or 5 grid
     * columns in showMantraList.
     */
    double screenDiagonalInches;
    /**
     * Same object as this; serves as the Context for dialogs built in the dialog methods.
     */
    Context context = this;
    int exitMinutes = 0;
    int stateBeforeFocusLoss = 0;
    /**
     * Both are created in onCreate from raw resources named in preferences, stay null when
     * disabled or when creation fails, and are released in onDestroy; playBell and playChantBell
     * check for null before use.
     */
    MediaPlayer completionSound = null, bellSound = null;
    /**
     * Minutes between timed bells, read from RING_BELL_INTERVAL; zero disables timed bells.
     */
    int bellInterval = 0;
    /**
     * Created in onCreate on the main thread. Chant-gap waits are queued on it, and
     * removeCallbacksAndMessages(null) in checkChantLimit and imgPlayClicked drops everything
     * queued here to cancel a pending gap.
     */
    Handler handler = null;
    /**
     * When true, names and subtitles come from the Hindi arrays. It mirrors HINDI_WORDINGS, which
     * onCreate sets to true on the first run if the device language code starts with "hi".
     */
    boolean hindiWordings = false;

    // Menu data
    String[] menuItems = { "Mantras", "Hide Mantras", "Sort Mantras", "Settings", "Help", "Tell friends" };
    /**
     * Icons in the same order as menuItems; both arrays go into one IconMenuAdapter so row n shows
     * item n with icon n.
     */
    int[] menuIcons = { R.drawable.alert, R.drawable.hide, R.drawable.sort, R.drawable.settings, R.drawable.help, R.drawable.share };
    /**
     * Labels of the edit panel opened from the edit icon; order matches editMenuIcons and the rows
     * handled by its click listener.
     */
    String[] editMenuItems = { "Set Chant Gap", "Set Auto Next" };
    int[] editMenuIcons = { R.drawable.pause, R.drawable.next };

    /**
     * HTML fragments that colour a heading yellow and italic inside infoHtml; highlightEndBreaks
     * is highlightClose followed by two line breaks and ends a heading block.
     */
    String highlightOpen = "<font color='#ffff00'><i>", highlightClose = "</i></font>", highlightEndBreaks
            = "</i></font><br><br>";

    /**
     * Wraps the Hindi subtitle that imgInfoClicked puts ahead of the info text when Hindi wording
     * is on.
     */
    String colorOpen = "<font color='#ffff00'>", colorClose = "</font><br><br>";

    /**
     * English subtitle per mantra with "\n" line breaks, because it is set as plain text. infoHtml
     * reuses entries 22 to 27 after turning "\n" into "<br>"; since instance fields initialise in
     * written order, this array must stay declared above infoHtml or those lookups would hit a
     * null array.
     */
    String subtitlesEn[] = new String[] { "OM", "OM GAM GANAPATAYE NAMAHA", "OM NAMO NARAYANAYA", "OM NAMAH SHIVAYA",
            "OM BHUR BHUVAH SVAH\nOM TAT SAVITUR VARENYAM\nBHARGO DEVASYA DHIMAHI\nDHIYO YO NAH PRACHODAYA",
            "OM MA NI PAD ME HUM", "OM NAMO BHAGAVATE VASUDEVAYA",
            "OM TRAYAMBAKAM YAJAMAHE\nSUGANDHIM PUSHTI VARDHANAM\nURVARUKAM IVA BANDHANAN\nMRITYOR MUKSHIYA MA MRITAT OM",
            "OM HAM HANUMATE NAMAHA",
            "OM SHREEM HREEM SHREEM\nKAMALE KAMALALAYE\nPRASEEDA PRASEEDA\nOM SHREEM HREEM SHREEM\nMAHALAXMIYEI NAMAHA",
            "OM POORNAM-ADAH, POORNAM-IDAM\nPOORNA-AAT POORNAM-UDACHYATE\nPOORNA-ASYA POORNAM-AADAAYA\nPOORNAM-EVAA VASHISHYATE\nOM SHANTI SHANTI SHANTIHI",
            "OM SHREEM HREEM\nSARASWATYEI NAMAHA", "OM DUM DURGAYA NAMAHA",
            "HARE KRISHNA, HARE KRISHNA,\nKRISHNA KRISHNA, HARE HARE,\nHARE RAMA, HARE RAMA,\nRAMA RAMA HARE HARE",
            "OM SAHA NAVAVATU\nSAHA NAU BHUNAKTU\nSAHA VEERYAM KARAVAVAHAI\nTEJASVI NAVADHITAMASTU\nMA VIDVISHAVAHAI\nOM SHANTI, SHANTI, SHANTIHI",
            "NAM MYOHO RENGE KYO",
            "GURUR BRAHMA, GURUR VISHNU\nGURUR DEVO MAHESHWARA\nGURU SAAKSHAAT PARABRAHMA\nTASMAI SHRI GURAVE NAMAHA",
            "ASATO MA SAD-GAMAYA\nTAMASO MA JYOTIR-GAMAYA\nMRITYOR-MA AMRTAM GAMAYA\nOM SHANTI SHANTI SHANTIHI",
            "OM HRAM HRIM HRAUM\nSAHA SURYAYA NAMAHA",
            "Namo Arihantanam,\nNamo Siddhanam\nNamo Ayariyanam,\nNamo Uvajjhayanam\nNamo Loe Savva-sahunam\nEso Panch Namokkaro,\nSavva-pavappanasano\nMangalananch Savvesim,\nPadhamam Havei Mangalam",
            "OM SHAM SHANAISCHARYAYA NAMAHA",
            "One second Silence (No Sound)\nFor longer periods of silence:\nIn App Settings, Set\nPAUSE BETWEEN CHANTS",
            "OM TARE TUTTARE TURE SOHA",
            "OM SAT-CHIT-ANANDA PARABRAHMA\nPURUSHOTHAMA PARAMATMA\nSRI BHAGAVATHI SAMETHA\nSRI BHAGAVATHE NAMAHA",
            "OM SARVESHAAM SVASTIR-BHAVATU\nSARVESHAAM SHAANTIR-BHAVATU\nSARVESHAAM POORNAM-BHAVATU\nSARVESHAAM MANGALAM-BHAVATU\nOM SHANTI SHANTI SHANTIHI",
            "EK ONKAAR, SAT NAAM, KARATAA PURAKH,\nNIRBHO, NIRVAIR, AKAAL MOORAT,\nAJOONEE SAIBHANG, GUR PRASAAD, JAP,\nAAD SUCH, JUGAAD SUCH, HAI BHI SUCH,\nNANAK HOSEE BHI SUCH",
            "SOOO.. HAMMM..", "TAYATA OM\nBEKANDZE BEKANDZE\nMAHA BEKANDZE RADZA\nSAMUDGATE SOHA" };

    /**
     * Hindi names in the same slot order as mantraNames, chosen by getCurrentName, getSortedNames
     * and rebuildVisibleList when hindiWordings is set; the trailing comments give the matching
     * English names.
     */
    String mantraNamesHi[] = new String[] { "\u0950 \u092e\u0902\u0924\u094d\u0930",                       // Om
            "\u0950 \u0917\u092e \u0917\u0923\u092a\u0924\u092f\u0947 \u0928\u092e\u0903",                      // Om Gam Ganapataye Namaha
            "\u0950 \u0928\u092e\u094b \u0928\u093e\u0930\u093e\u092f\u0923\u093e\u092f",                       // Om Namo Narayanaya
            "\u0950 \u0928\u092e\u0903 \u0936\u093f\u0935\u093e\u092f",                                         // Om Namah Shivaya
            "\u0917\u093e\u092f\u0924\u094d\u0930\u0940 \u092e\u0902\u0924\u094d\u0930",                        // Gayatri Mantra
            "\u0950 \u092e\u0923\u093f \u092a\u0926\u094d\u092e\u0947 \u0939\u0942\u0902",                      // Om Mani Padme Hum
            "\u0950 \u0928\u092e\u094b \u092d\u0917\u0935\u0924\u0947 \u0935\u093e\u0938\u0941\u0926\u0947\u0935\u093e\u092f",     // Om Namo Bhagavate Vasudevaya
            "\u092e\u0939\u093e \u092e\u0943\u0924\u094d\u092f\u0941\u0902\u091c\u092f \u092e\u0902\u0924\u094d\u0930",           // Maha Mrityunjaya Mantra
            "\u0939\u0928\u0941\u092e\u093e\u0928 \u092e\u0902\u0924\u094d\u0930",                              // Hanuman Mantra
            "\u0936\u094d\u0930\u0940 \u092f\u0902\u0924\u094d\u0930 \u092e\u0902\u0924\u094d\u0930",           // Shree Yantra Mantra
            "\u0936\u093e\u0928\u094d\u0924\u093f \u092e\u0902\u0924\u094d\u0930",                              // Shanti Mantra
            "\u0950 \u0936\u094d\u0930\u0940\u0902 \u0939\u094d\u0930\u0940\u0902 \u0938\u0930\u0938\u094d\u0935\u0924\u094d\u092f\u0948 \u0928\u092e\u0903",     // Saraswati Mantra
            "\u0950 \u0926\u0941\u0902 \u0926\u0941\u0930\u094d\u0917\u093e\u092f\u0948 \u0928\u092e\u0903",    // Durga Mantra
            "\u092e\u0939\u093e \u092e\u0902\u0924\u094d\u0930",                                                // Maha Mantra
            "\u0950 \u0938\u0939 \u0928\u093e\u0935\u0935\u0924\u0941",                                         // Om Saha Navavatu
            "\u0928\u092e\u094d\u092f\u094b\u0939\u094b \u0930\u0947\u0902\u0917\u0947 \u0915\u094d\u092f\u094b",                 // Nam Myoho Renge Kyo
            "\u0917\u0941\u0930\u0942 \u092e\u0902\u0924\u094d\u0930",                                          // Guru Mantra
            "\u0905\u0938\u0924\u094b \u092e\u093e \u0938\u0926 \u0917\u092e\u092f",                            // Asato Ma Sadgamaya
            "\u0938\u0942\u0930\u094d\u092f \u092e\u0902\u0924\u094d\u0930",                                    // Surya Mantra
            "\u0923\u092e\u094b\u0915\u093e\u0930 \u092e\u0928\u094d\u0924\u094d\u0930",                        // Namokar Mantra
            "\u0936\u0928\u093f \u092e\u0902\u0924\u094d\u0930",                                                // Shani Mantra
            "\u0928\u093f\u0903\u0936\u092c\u094d\u0926 \u0927\u094d\u092f\u093e\u0928",                        // Silent Meditation
            "\u0950 \u0924\u093e\u0930\u0947 \u0924\u0941\u0924\u094d\u0924\u093e\u0930\u0947",                 // Om Tarey Tuttare
            "\u0950 \u0938\u0924\u094d-\u091a\u093f\u0924\u094d-\u0906\u0928\u094d\u0926 \u092a\u0930\u092c\u094d\u0930\u0939\u094d\u092e",     // Om Sat-Chit-Ananda Parabrahma
            "\u0950 \u0938\u0930\u094d\u0935\u0947\u0936\u093e\u0902",                                          // Sarveshaam
            "\u090f\u0915 \u0913\u0902\u0915\u093e\u0930 \u0938\u0924\u0928\u093e\u092e",                       // Ek Onkar Satnaam
            "\u0938\u094b\u0939\u092e  \u092e\u0928\u094d\u0924\u094d\u0930",                                   // Soham Mantra
            "\u092d\u0948\u0937\u091c\u094d\u092f\u0917\u0941\u0930\u0941  \u092e\u0928\u094d\u0924\u094d\u0930" };      // Medicine Buddha Mantra

    /**
     * Hindi subtitles that use "<br>" as the line break. refreshSubtitle turns those into "\n" for
     * the plain TextView, while imgInfoClicked passes them to Html.fromHtml as they are.
     */
    String subtitlesHi[] = new String[] { "\u0965 \u0950 \u0965",      // OM
            "\u0965 \u0950 \u0917\u092e \u0917\u0923\u092a\u0924\u092f\u0947 \u0928\u092e\u0903 \u0965",        // OM GAM GANAPATAYE NAMAHA
            "\u0965 \u0950 \u0928\u092e\u094b \u0928\u093e\u0930\u093e\u092f\u0923\u093e\u092f \u0965",         // OM NAMO NARAYANAYA
            "\u0965 \u0950 \u0928\u092e\u0903 \u0936\u093f\u0935\u093e\u092f \u0965",                           // OM NAMAH SHIVAYA
            "\u0965 \u0950 \u092d\u0942\u0930\u094d\u092d\u0941\u0935\u0903 \u0938\u094d\u0935\u0903<br>\u0950 \u0924\u0924\u094d\u0938\u0935\u093f\u0924\u0941\u0930\u094d\u0935\u0930\u0947\u0923\u094d\u092f\u0902 \u0964<br>\u092d\u0930\u094d\u0917\u094b \u0926\u0947\u0935\u0938\u094d\u092f \u0927\u0940\u092e\u0939\u093f<br>\u0927\u093f\u092f\u094b \u092f\u094b \u0928\u0903 \u092a\u094d\u0930\u091a\u094b\u0926\u092f\u093e\u0924\u094d \u0965",     // OM BHUR BHUVAH SVAH<br>OM TAT SAVITUR VARENYAM<br>BHARGO DEVASYA DHIMAHI<br> DHIYO YO NAH PRACHODAYA
            "\u0965 \u0950 \u092e\u0923\u093f \u092a\u0926\u094d\u092e\u0947 \u0939\u0942\u0902 \u0965",        // OM MA NI PAD ME HUM
            "\u0965 \u0950 \u0928\u092e\u094b \u092d\u0917\u0935\u0924\u0947 \u0935\u093e\u0938\u0941\u0926\u0947\u0935\u093e\u092f \u0965",     // OM NAMO BHAGAVATE VASUDEVAYA
            "\u0965 \u0950 \u0924\u094d\u0930\u094d\u092f\u092e\u094d\u092c\u0915\u092e\u094d \u092f\u091c\u093e\u092e\u0939\u0947<br>\u0938\u0941\u0917\u0928\u094d\u0927\u093f\u092e\u094d \u092a\u0941\u0937\u094d\u091f\u093f\u0935\u0930\u094d\u0927\u0928\u092e\u094d \u0964<br>\u0909\u0930\u094d\u0935\u093e\u0930\u0941\u0915\u092e\u093f\u0935 \u092c\u0928\u094d\u0927\u0928\u093e\u0928\u094d<br>\u092e\u0943\u0924\u094d\u092f\u094b\u0930\u094d\u092e\u0941\u0915\u094d\u0937\u0940\u092f \u092e\u093e\u092e\u094d\u0930\u0924\u093e\u0924\u094d \u0950 \u0965",     // OM TRAYAMBAKAM YAJAMAHE<br>SUGANDHIM PUSHTI VARDHANAM<br>URVARUKAM IVA BANDHANAN<br>MRITYOR MUKSHIYA MA MRITAT OM
            "\u0965 \u0950 \u0939\u0902 \u0939\u0928\u0941\u092e\u0924\u0947 \u0928\u092e\u0903 \u0965",        // OM HAM HANUMATE NAMAHA
            "\u0965 \u0950 \u0936\u094d\u0930\u0940\u0902 \u0939\u094d\u0930\u0940\u0902 \u0936\u094d\u0930\u0940\u0902<br>\u0915\u092e\u0932\u0947 \u0915\u092e\u0932\u093e\u0932\u092f\u0947<br>\u092a\u094d\u0930\u0938\u0940\u0926 \u092a\u094d\u0930\u0938\u0940\u0926 \u0964<br>\u0950 \u0936\u094d\u0930\u0940\u0902 \u0939\u094d\u0930\u0940\u0902 \u0936\u094d\u0930\u0940\u0902<br>\u092e\u0939\u093e\u0932\u0915\u094d\u0937\u094d\u092e\u092f\u0948 \u0928\u092e: \u0965",     // OM SHREEM HREEM SHREEM<br>KAMALE KAMALALEYI<br>PRASEEDA PRASEEDA<br>OM SHREEM HREEM SHREEM<br>MAHALAXMIYEI NAMAHA
            "\u0965 \u0950 \u092a\u0942\u0930\u094d\u0923\u092e\u0926\u0903 \u092a\u0942\u0930\u094d\u0923\u092e\u093f\u0926\u0902<br>\u092a\u0942\u0930\u094d\u0923\u093e\u0924\u094d\u092a\u0941\u0930\u094d\u0923\u092e\u0941\u0926\u091a\u094d\u092f\u0924\u0947<br>\u092a\u0942\u0930\u094d\u0923\u0938\u094d\u092f \u092a\u0942\u0930\u094d\u0923\u092e\u093e\u0926\u093e\u092f<br>\u092a\u0942\u0930\u094d\u0923\u092e\u0947\u0935\u093e\u0935\u0936\u093f\u0937\u094d\u092f\u0924\u0947 \u0964<br>\u0950 \u0936\u093e\u0928\u094d\u0924\u093f \u0936\u093e\u0928\u094d\u0924\u093f \u0936\u093e\u0928\u094d\u0924\u093f\u0903 \u0965",     // OM POORNAM-ADAH, POORNAM-IDAM<br>POORNA-AAT POORNAM-UDACHYATE<br>POORNA-ASYA POORNAM-AADAAYA<br>POORNAM-EVAA VASHISHYATE<br>OM SHANTI SHANTI SHANTIHI
            "\u0965 \u0950 \u0936\u094d\u0930\u0940\u0902 \u0939\u094d\u0930\u0940\u0902 \u0938\u0930\u0938\u094d\u0935\u0924\u094d\u092f\u0948 \u0928\u092e\u0903 \u0965",     // OM SHREEM HREEM
            "\u0965 \u0950 \u0926\u0941\u0902 \u0926\u0941\u0930\u094d\u0917\u093e\u092f\u0948 \u0928\u092e\u0903 \u0965",     // OM DUM DURGAYA NAMAHA
            "\u0965 \u0939\u0930\u0947 \u0915\u0943\u0937\u094d\u0923 \u0939\u0930\u0947 \u0915\u0943\u0937\u094d\u0923<br>\u0915\u0943\u0937\u094d\u0923 \u0915\u0943\u0937\u094d\u0923 \u0939\u0930\u0947 \u0939\u0930\u0947<br>\u0939\u0930\u0947 \u0930\u093e\u092e \u0939\u0930\u0947 \u0930\u093e\u092e<br>\u0930\u093e\u092e \u0930\u093e\u092e \u0939\u0930\u0947 \u0939\u0930\u0947 \u0965",     // HARE KRISHNA, HARE KRISHNA,<br>KRISHNA KRISHNA, HARE HARE,<br>HARE RAMA, HARE RAMA,<br>RAMA RAMA HARE HARE
            "\u0965 \u0950 \u0938\u0939 \u0928\u093e\u0935\u0935\u0924\u0941 |<br>\u0938\u0939 \u0928\u094c \u092d\u0941\u0928\u0915\u094d\u0924\u0941 |<br>\u0938\u0939 \u0935\u0940\u0930\u094d\u092f\u0902 \u0915\u0930\u0935\u093e\u0935\u0939\u0948 |<br>\u0924\u0947\u091c\u0938\u094d\u0935\u093f \u0928\u093e\u0935\u0927\u0940\u0924\u092e\u0938\u094d\u0924\u0941<br>\u092e\u093e \u0935\u093f\u0926\u094d\u0935\u093f\u0937\u093e\u0935\u0939\u0948 |<br>\u0950 \u0936\u093e\u0928\u094d\u0924\u093f \u0936\u093e\u0928\u094d\u0924\u093f \u0936\u093e\u0928\u094d\u0924\u093f\u0903 \u0965",     // OM SAHA NAVAVATU<br>SAHA NAU BHUNAKTU<br>SAHA VEERYAM KARAVAVAHAI<br>TEJASVI NAVADHITAMASTU\nMA VIDVISHAVAHAI<br>OM SHANTI, SHANTI, SHANTIHI
            "\u0965 \u0928\u092e\u094d\u092f\u094b\u0939\u094b \u0930\u0947\u0902\u0917\u0947 \u0915\u094d\u092f\u094b \u0965",     // NAM MYOHO RENGE KYO
            "\u0965 \u0917\u0941\u0930\u0942\u0930\u094d\u092c\u094d\u0930\u0939\u094d\u092e\u093e \u0917\u0941\u0930\u0942\u0930\u094d\u0935\u093f\u0937\u094d\u0923\u0941<br>\u0917\u0941\u0930\u0942\u0930\u094d\u0926\u0947\u0935\u094b \u092e\u0939\u0947\u0936\u094d\u0935\u0930\u0903\u0964<br>\u0917\u0941\u0930\u0941\u0903 \u0938\u093e\u0915\u094d\u0937\u093e\u0924\u094d \u092a\u0930\u0902 \u092c\u094d\u0930\u0939\u094d\u092e<br>\u0924\u0938\u094d\u092e\u0948 \u0936\u094d\u0930\u0940 \u0917\u0941\u0930\u0935\u0947 \u0928\u092e\u0903\u0965",     // GURUR BRAHMA, GURUR VISHNU<br>GURUR DEVO MAHESHWARA<br>GURU SAAKSHAAT PARABRAHMA<br>TASMAI SHRI GURAVE NAMAHA
            "\u0965 \u0905\u0938\u0924\u094b \u092e\u093e \u0938\u0926 \u0917\u092e\u092f \u0964<br>\u0924\u092e\u0938\u094b \u092e\u093e \u091c\u094d\u092f\u094b\u0924\u093f\u0930\u094d\u0917\u092e\u092f \u0964<br>\u092e\u0943\u0924\u094d\u092f\u094b\u0930\u094d\u092e\u093e \u0905\u092e\u0943\u0924\u0902 \u0917\u092e\u092f \u0964<br>\u0950 \u0936\u093e\u0928\u094d\u0924\u093f \u0936\u093e\u0928\u094d\u0924\u093f \u0936\u093e\u0928\u094d\u0924\u093f\u0903 \u0965",     // ASATO MA SAD-GAMAYA<br>TAMASO MA JYOTIR-GAMAYA<br>MRITYOR-MA AMRTAM GAMAYA<br>OM SHANTI SHANTI SHANTIHI
            "\u0950 \u0939\u094d\u0930\u093e\u0902 \u0939\u094d\u0930\u0940\u0902 \u0939\u094d\u0930\u094c\u0902 \u0938\u0903 \u0938\u0942\u0930\u094d\u092f\u093e\u092f \u0928\u092e\u0903 \u0965",     // OM HRAM HRIM HRAUM<br>SAHA SURYAYA NAMAHA
            "\u0923\u092e\u094b \u0905\u0930\u093f\u0939\u0902\u0924\u093e\u0923\u0902, \u0923\u092e\u094b \u0938\u093f\u0926\u094d\u0927\u093e\u0923\u0902<br>\u0923\u092e\u094b \u0906\u092f\u0930\u093f\u092f\u093e\u0923\u0902, \u0923\u092e\u094b \u0909\u0935\u091c\u094d\u091d\u093e\u092f\u093e\u0923\u0902<br>\u0923\u092e\u094b \u0932\u094b\u090f \u0938\u0935\u094d\u0935 \u0938\u093e\u0939\u0942\u0923\u0902,<br>\u090f\u0938\u094b \u092a\u0902\u091a \u0923\u092e\u094b\u0915\u094d\u0915\u093e\u0930\u094b, \u0938\u0935\u094d\u0935 \u092a\u093e\u0935\u092a\u094d\u092a\u0923\u093e\u0938\u0923\u094b<br>\u092e\u0902\u0917\u0932\u093e\u0923\u0902\u091a \u0938\u0935\u094d\u0935\u0947\u0938\u093f\u0902, \u092a\u0920\u092e\u0902 \u0939\u0935\u0908 \u092e\u0902\u0917\u0932\u0902",     // NAMO ARIHANTANAM,<br>NAMO SIDDHANAM<br>NAMO AYARIYANAM,<br>NAMO UVAJJHAYANAM<br>NAMO LOE SAVVA-SAHUNAM<br>ESO PANCH NAMOKKARO<br>SAVVA-PAVAPPANASANO<br>MANGALANANCH SAVVESIM,<br>PADHAMAM HAVEI MANGALAM
            "\u0950 \u0936\u0902 \u0936\u0928\u0948\u0936\u094d\u0935\u0930\u093e\u092f \u0928\u092e\u0903 \u0965",     // OM SHAM SHANAISCHARYAYA NAMAHA
            "\u090f\u0915 \u092a\u0932 \u0915\u0947 \u0932\u093f\u090f \u0916\u093e\u092e\u094b\u0936\u0940\u0964<br>\u0905\u0924\u093f\u0930\u093f\u0915\u094d\u0924 \u092e\u094c\u0928 \u0915\u0947 \u0932\u093f\u090f,<br>PAUSE BETWEEN CHANTS \u0938\u0947\u091f\u093f\u0902\u0917  \u092c\u0926\u0932 \u0915\u0930\u0947\u0902\u0964",     // One second Silence (No Sound)<br>For longer periods of silence:<br>In App Settings, Set<br>PAUSE BETWEEN CHANTS
            "\u0965 \u0950 \u0924\u093e\u0930\u0947 \u0924\u0941\u0924\u094d\u0924\u093e\u0930\u0947 \u0924\u0942\u0930\u0947 \u0938\u094d\u0935\u093e\u0939\u093e \u0965",     // OM TARE TUTTARE TURE SOHA
            "\u0965 \u0950 \u0938\u0924\u094d-\u091a\u093f\u0924\u094d-\u0906\u0928\u094d\u0926 \u092a\u0930\u092c\u094d\u0930\u0939\u094d\u092e<br>\u092a\u0941\u0930\u0941\u0937\u094b\u0924\u094d\u0924\u092e \u092a\u0930\u092e\u093e\u0924\u094d\u092e\u093e \u0964<br>\u0936\u094d\u0930\u0940 \u092d\u0917\u0935\u0924\u0940 \u0938\u092e\u0947\u0924<br>\u0936\u094d\u0930\u0940 \u092d\u0917\u0935\u0924\u0947 \u0928\u092e\u0903 \u0965",     // OM SAT-CHIT-ANANDA PARABRAHMA<br>PURUSHOTHAMA PARAMATMA<br>SRI BHAGAVATHI SAMETHA<br>SRI BHAGAVATHE NAMAHA
            "\u0965 \u0950 \u0938\u0930\u094d\u0935\u0947\u0936\u093e\u0902 \u0938\u094d\u0935\u0938\u094d\u0924\u093f\u0930\u094d\u092d\u0935\u0924\u0941 \u0964<br>\u0938\u0930\u094d\u0935\u0947\u0936\u093e\u0902 \u0936\u093e\u0928\u094d\u0924\u093f\u0930\u094d\u092d\u0935\u0924\u0941 \u0964<br>\u0938\u0930\u094d\u0935\u0947\u0936\u093e\u0902 \u092a\u0941\u0930\u094d\u0923\u0902\u092d\u0935\u0924\u0941 \u0964<br>\u0938\u0930\u094d\u0935\u0947\u0936\u093e\u0902 \u092e\u0919\u094d\u0917\u0932\u0902\u092d\u0935\u0924\u0941 \u0964<br>\u0950 \u0936\u093e\u0928\u094d\u0924\u093f \u0936\u093e\u0928\u094d\u0924\u093f \u0936\u093e\u0928\u094d\u0924\u093f\u0903 \u0965",     // OM SARVESHAAM SVASTIR-BHAVATU<br>SARVESHAAM SHAANTIR-BHAVATU<br>SARVESHAAM POORNAM-BHAVATU<br>SARVESHAAM MANGALAM-BHAVATU<br>OM SHANTI SHANTI SHANTIHI
            "\u090f\u0915 \u0913\u0902\u0915\u093e\u0930 \u0938\u0924\u0928\u093e\u092e, \u0915\u0930\u094d\u0924\u093e\u092a\u0941\u0930\u0916,<br>\u0928\u093f\u0930\u094d\u092e\u094b\u0939 \u0928\u093f\u0930\u094d\u0935\u0948\u0930, \u0905\u0915\u093e\u0932 \u092e\u0942\u0930\u0924,<br>\u0905\u091c\u0942\u0928\u0940 \u0938\u092d\u0902. \u0917\u0941\u0930\u0941 \u092a\u0930\u0938\u093e\u0926 \u091c\u092a,<br>\u0906\u0926 \u0938\u091a, \u091c\u0941\u0917\u093e\u0926 \u0938\u091a,<br>\u0939\u0948 \u092d\u0940 \u0938\u091a, \u0928\u093e\u0928\u0915 \u0939\u094b\u0938\u0947 \u092d\u0940 \u0938\u091a",     // EK ONKAAR, SAT NAAM, KARATAA PURAKH,<br>NIRBHO, NIRVAIR, AKAAL MOORAT,<br>AJOONEE SAIBHANG, GUR PRASAAD, JAP,<br>AAD SUCH, JUGAAD SUCH, HAI BHI SUCH,<br>NANAK HOSEE BHI SUCH
            "\u0965 \u0938\u094b \u0939\u092e \u0965",     // SOHAM MANTRA
            "\u0924\u092f\u0924\u093e \u0950 \u092c\u0947\u0915\u0928\u094d\u0921\u094d\u095b\u0947 \u092c\u0947\u0915\u0928\u094d\u0921\u094d\u095b\u0947<br>\u092e\u0939\u093e \u092c\u0947\u0915\u0928\u094d\u0921\u094d\u095b\u0947 \u0930\u093e\u0921\u094d\u095b \u0938\u092e\u0941\u0926 \u0917\u093e\u0924\u0947 \u0938\u094b\u0939\u093e" };     // Bhaisajyaguru Mantra

    /**
     * HTML description per mantra, rendered with Html.fromHtml in imgInfoClicked. Entries must
     * stay in mantra order; the later entries build their heading from subtitlesEn, so editing
     * those subtitles also changes the info headings.
     */
    String infoHtml[] = new String[] {
            // OM
            highlightOpen + "OM" + highlightEndBreaks
                    + "Om is the eternal sound of the universe, the sound of deep meditation.<br><br>"
                    + "OM (AUM) is made of 3 sub-sounds A, U and M.<br><br>"
                    + highlightOpen + "A" + highlightClose + "&nbsp;&nbsp;for the state of wakefulness, where our sense organs are active.<br><br>"
                    + highlightOpen + "U" + highlightClose + "&nbsp;&nbsp;for the dream state, in which inward experiences are available.<br><br>"
                    + highlightOpen + "M" + highlightClose + "&nbsp;&nbsp;for deep sleep, when the mind is without desire.<br><br>"
                    + "OM is considered to have great healing powers. Regular Om chanting can help you overcome "
                    + "depression, loneliness, insomnia (sleep disorders) and stress. "
                    + "It could also help you quit bad habits like smoking, drugs or alcoholism by "
                    + "strengthening your mind.<br><br>"
                    + "Om harmonizes the physical forces with the emotional forces and with the intellectual "
                    + "forces and you begin to feel like a complete being - mentally and physically.<br><br>",
            // OM GAM GANAPATAYE NAMAHA
            highlightOpen + "OM GAM GANAPATAYE NAMAHA" + highlightEndBreaks
                    + "Tribute to Lord Ganesha (Ganapathy), an embodiment of wisdom and bliss.<br><br>"
                    + "Ganesha is Vighneshvara, the Lord of Obstacles, "
                    + "both of a material and spiritual order. He is regarded as a remover of obstacles, though "
                    + "traditionally he also places obstacles in the path of those who need to be checked.<br><br>"
                    + "Lord Ganesha represents OM or the Pranava. That is why all mantras start with OM,"
                    + "a tribute to the Lord of new beginnings. "
                    + "Chant this when starting a new task to ensure that it is free of any hindrances.<br><br>",
            // OM NAMO NARAYANAYA
            highlightOpen + "OM NAMO NARAYANAYA" + highlightEndBreaks
                    + "Tribute to Lord Vishnu (Narayana), the Supreme God, in his infinite all pervading form.<br><br>"
                    + "Bhagavata Purana declares Narayana as Para Brahman (Supreme Lord) who creates unlimited universes "
                    + "and enters each one of them as Lord of Universe.<br><br>"
                    + "This mantra of Visnu (also known as Narayana) is chanted to invoke His all pervading power "
                    + "of mercy and goodness. It is through His grace that righteousness is able to prevail.<br><br>"
                    + "Repetition of this mantra confers infinite love, prosperity, power, glory, wisdom, "
                    + "and total liberation. It gives the ability to dissolve obstacles resulting from "
                    + "egoism and ignorance. It is a mantra of peace, bringing balance to an off-centered world.<br><br>",
            // OM NAMAH SHIVAYA
            highlightOpen + "OM NAMAH SHIVAYA" + highlightEndBreaks
                    + "Tribute to Shiva/Mahadeva, the Supreme Destroyer. This mantra is one of the most popular Hindu mantra "
                    + "and the most important mantra in Shaivism.<br><br>"
                    + highlightOpen + "NA" + highlightClose + "&nbsp;&nbsp;the three-eyed one<br><br>"
                    + highlightOpen + "MA" + highlightClose + "&nbsp;&nbsp;is the world<br><br>"
                    + highlightOpen + "SI" + highlightClose + "&nbsp;&nbsp;stands for Siva<br><br>"
                    + highlightOpen + "VA" + highlightClose + "&nbsp;&nbsp;is His revealing grace<br><br>"
                    + highlightOpen + "YA" + highlightClose + "&nbsp;&nbsp;is the soul<br><br>"
                    + "The five elements, too, are embodied in this ancient formula for invocation. "
                    + "NA is earth, MA is water, SI is fire, VA is air, and YA is ether, or Akasa.<br><br>"
                    + "Namah Sivaya has such power that the mere intonation of these syllables reaps its "
                    + "own reward in salvaging the soul from bondage of the treacherous instinctive mind "
                    + "and the steel bands of a perfected externalized intellect.<br><br>"
                    + "Namah Sivaya quells the instinct, cuts through the steel bands and turns this "
                    + "intellect within and on itself, to face itself and see its ignorance.<br><br>"
                    + "Sages declare that mantra is life, that mantra is action, that mantra is love and "
                    + "that the repetition of mantra, japa, bursts forth wisdom from within.<br><br>",
            // OM BHUR BHUVAH SVAH
            highlightOpen + "OM BHUR BHUVAH SVAH<br>OM TAT SAVITUR VARENYAM<br>BHARGO DEVASYA DHIMAHI<br>DHIYO YO NAH PRACHODAYA" + highlightEndBreaks
                    + "Gayatri Mantra is addressed to God as the divine life-giver, symbolized by Savitr (the sun), "
                    + "and is most often recited at sunrise and sunset.<br><br>"
                    + "The mantra bestows wisdom and enlightenment, through the vehicle of the Sun (Savitr), "
                    + "who represents the source and inspiration of the universe. "
                    + "Recitation at sunrise every morning is part of the daily ritual.<br><br>"
                    + "The meaning of this mantra is thus:<br><br>We meditate on the glory of that Being who "
                    + "created Earth, Air and Heaven. May He enlighten our minds.<br><br>",
            // OM MA NI PAD ME HUM
            highlightOpen + "OM MA NI PAD ME HUM" + highlightEndBreaks
                    + "Buddhist mantra about the lotus jewel with the "
                    + "6 syllables signifying the 6 Paramitas (perfections).<br><br>"
                    + highlightOpen + "OM" + highlightClose + "&nbsp;&nbsp;for Generosity improves Pride/Ego and provides Wisdom<br><br>"
                    + highlightOpen + "MA" + highlightClose + "&nbsp;&nbsp;for Ethics improves Jealousy/Lust and provides Compassion<br><br>"
                    + highlightOpen + "NI" + highlightClose + "&nbsp;&nbsp;for Patience improves Passion/Desire and provides " + "Body/Speech/Mind Quality<br><br>"
                    + highlightOpen + "PAD" + highlightClose + "&nbsp;&nbsp;for Diligence improves Ignorance/Prejudice and provides Equanimity<br><br>"
                    + highlightOpen + "ME" + highlightClose + "&nbsp;&nbsp;for Renunciation improves Greed/Possessiveness and provides Bliss<br><br>"
                    + highlightOpen + "HUM" + highlightClose + "&nbsp;&nbsp;for Wisdom improves Aggression/Hatred and provides Quality of Compassion<br><br>",
            // OM NAMO BHAGAVATE VASUDEVAYA
            highlightOpen + "OM NAMO BHAGAVATE VASUDEVAYA" + highlightEndBreaks
                    + "Tribute to Lord Krishna. This is the principal mantra of the Vedic scripture Srimad Bhagavatam. "
                    + "This twelve syllable mantra is known as a Mukti (liberation) mantra and a spiritual formula "
                    + "for attaining freedom.<br><br>"
                    + "Krishna proclaims his devotees to recite this mantra daily whenever possible so that He will "
                    + "stand by them. He is committed to those who are committed to their duties.<br><br>"
                    + highlightOpen + "OM" + highlightClose + "&nbsp;&nbsp;refers to the Supreme Infinite Spirit or Person<br><br>"
                    + highlightOpen + "NAMO" + highlightClose + "&nbsp;&nbsp;refers to salutation and worship<br><br>"
                    + highlightOpen + "BHAGAVATE" + highlightClose + "&nbsp;&nbsp;is one who is becoming divine<br><br>"
                    + highlightOpen + "VASUDEVAYA" + highlightClose + "&nbsp;&nbsp;refers to Krishna (son of Vasudeva)<br><br>",
            // MAHA MRITYUNJAYA MANTRA
            highlightOpen + "OM TRAYAMBAKAM YAJAMAHE<br>SUGANDHIM PUSHTI VARDHANAM<br>URVARUKAM IVA BANDHANAN<br>MRITYOR MUKSHIYA MA MRITAT OM" + highlightEndBreaks
                    + "This Great Death-conquering Mantra, also called the Trayambakam Mantra, is a verse of the Rigveda. "
                    + "It is addressed to Trayambaka, \"the three-eyed one\", Lord Shiva. "
                    + "It is also called the Rudra mantra, referring to the furious aspect of Lord Shiva. "
                    + "It is sometimes known as the Mrita-Sanjivini mantra because of its \"life-restoring\" powers.<br><br>"
                    + highlightOpen + "TRAYAMBAKAM" + highlightClose + "&nbsp;&nbsp;three-eyed God, Shiva<br><br>"
                    + highlightOpen + "YAJAMAHE" + highlightClose + "&nbsp;&nbsp;honour<br><br>"
                    + highlightOpen + "SUGANDHIM" + highlightClose + "&nbsp;&nbsp;sweet smelling<br><br>"
                    + highlightOpen + "PUSHTI" + highlightClose + "&nbsp;&nbsp;prosperous<br><br>"
                    + highlightOpen + "VARDHANAM" + highlightClose + "&nbsp;&nbsp;strengthening<br><br>"
                    + highlightOpen + "URVARUKAM IVA" + highlightClose + "&nbsp;&nbsp;like the cucumber<br><br>"
                    + highlightOpen + "BANDHANAN" + highlightClose + "&nbsp;&nbsp;tied down (under captivity)<br><br>"
                    + highlightOpen + "MRITYOR" + highlightClose + "&nbsp;&nbsp;from death<br><br>"
                    + highlightOpen + "MUKSHIYA" + highlightClose + "&nbsp;&nbsp;liberate, free<br><br>"
                    + highlightOpen + "MA MRITAT" + highlightClose + "&nbsp;&nbsp;give me immortality<br><br>"
                    + "Meaning: <i>We worship the Three-eyed Lord who is fragrant and who nourishes and nurtures all beings. "
                    + "As is the ripened cucumber freed from its bondage (to the creeper), may He liberate us from death"
                    + " for the sake of immortality.</i><br><br>"
                    + "Maha Mrityunjaya Mantra is the great mantra for conquering death for it "
                    + "protects against all threats with its divine vibrations. "
                    + "It purifies the karmas of the soul at a deep level. "
                    + "It is beneficial for mental, emotional and physical health. "
                    + "It is also a moksha mantra which bestows longevity and immortality.<br><br>",
            // Hanuman Mantra
            highlightOpen + "OM HAM HANUMATE NAMAHA" + highlightEndBreaks
                    + "This mantra is a tribute to Lord Hanuman, a devotee of Rama (an avatar of Lord Vishnu). "
                    + "Hanuman is a vanara (a monkey-like humanoid deity), and one of the central characters in "
                    + "the Sanskrit epic Ramayana. There are more temples devoted to Hanuman than any other deity in India.<br><br>"
                    + "The character of Hanuman teaches us of the unlimited power that lies unused within each one of us. "
                    + "Hanuman directed all his energies towards the worship of Lord Rama, and his undying devotion made "
                    + "him such that he became free from all physical fatigue.<br><br>"
                    + "Hanuman mantras invoke the qualities most lacking in difficult times: courage, physical strength, perseverance. "
                    + "Chanting this mantra brings instant relief from suffering and provides an instant burst of energy and strength.<br><br>"
                    + "It is hard to find a mythical character who is at once so powerful, learned, philosophic, humble and amusing! "
                    + "Hanuman features prominently in the great epics of Ramayana and the Mahabharata. Devotees praying Hanuman whole "
                    + "heartedly and continuously will get all knowledge. Their confidence will improve, they will be relieved of all "
                    + "fear and diseases and they will speak fluently.<br><br>"
                    + "It is said that a devotee praying Lord Hanuman is equal to praying all the Gods.<br><br>",
            // Shree Yantra Mantra
            highlightOpen + "OM SHREEM HREEM SHREEM<br>KAMALE KAMALALEYI<br>PRASEEDA PRASEEDA<br>OM SHREEM HREEM SHREEM<br>MAHALAXMIYEI NAMAHA" + highlightEndBreaks
                    + "This Mantra, known as the Shree Yantra Mantra, is a tribute ot Mahalakshmi (Shree), "
                    + "the Hindu Goddess of wealth, prosperity (both material and spiritual), "
                    + "fortune, and the embodiment of beauty. She is the wife of Vishnu. It is said that if you recite this mantra daily 108 times "
                    + "financial worries and troubles will go away.<br><br>"
                    + "Meaning:<br>" + highlightOpen + "OM, SHREEM & HREEM" + highlightClose + "&nbsp;&nbsp;cosmic vibration sounds<br><br>"
                    + highlightOpen + "KAMALE KAMALALAYE" + highlightClose + "&nbsp;&nbsp;one who resides on the lotus flower<br><br>"
                    + highlightOpen + "PRASEEDA" + highlightClose + "&nbsp;&nbsp;be pleased<br><br>"
                    + highlightOpen + "MAHALAXMIYEI NAMAHA" + highlightClose + "&nbsp;&nbsp;Goddess Mahalaxmi, I bow to you.<br><br>"
                    + "Mahalakshmi is also known to preside over 16 forms of worldly wealth: Fame; Knowledge; Courage and Strength; Victory; "
                    + "Good Children; Valor; Gold, Gems and Other Valuables; Grains in abundance; Happiness; Bliss; Intelligence; Beauty; "
                    + "Higher Aim, High Thinking and Higher Meditation; Morality and Ethics; Good Health; Long Life.<br><br>"
                    + "This mantra is usually chanted when worshipping using the powerful Shree Yantra. "
                    + "Shree Yantra is a yantra (device) dedicated to Goddess Lakshmi. It gives relief from all sufferings and "
                    + "provide wealth and good fortune. Shri Yantra is composed of nine independent triangles (trikons), "
                    + "mystically drawn one within the other. The four triangles that point upwards and five pointing downwards "
                    + "are interlaced in such a way as to form 43 smaller triangles.<br><br>",
            // Shanti Mantras (OM Purnam Adah etc.)
            highlightOpen + "OM POORNAM-ADAH, POORNAM-IDAM<br>POORNA-AAT POORNAM-UDACHYATE<br>"
                    + "POORNA-ASYA POORNAM-AADAAYA<br>POORNAM-EVAA VASHISHYATE<br>OM SHANTI SHANTI SHANTIHI" + highlightEndBreaks
                    + "The Shanti Mantras or \"Peace Mantras\" are prayers for Peace (Shanti) from the Vedas. "
                    + "Generally they are recited at the beginning and end of religious rituals and discourses.<br><br>"
                    + "Meaning:<br>" + "POORNAM in Sanskrit refers to Fullness, Completeness or Infinity. "
                    + "The verse talks about Brahman, a Hindu conception of the Absolute, the highest state of conciousness and reality. "
                    + "It says the Brahman will always remain unchanged.<br><br>"
                    + "Om! That is infinite (Brahman), and this (universe) is infinite.<br>"
                    + "The infinite proceeds from the infinite.<br>"
                    + "(Then) taking the infinitude of the infinite (universe),<br>"
                    + "It remains as the infinite (Brahman) alone.<br>" + "Om! Peace! Peace! Peace! <br><br>"
                    + "This mantra is supposed to calm the mind of the reciter or the listener and the environment around him/her. "
                    + "Listening/Reciting them is also believed to removing any obstacles for the task being started.<br><br>"
                    + "According to the scriptures of Hinduism, sources of obstacles and troubles are in these three realms:<br><br>"
                    + "Physical or Adhi-Bhautika realm can be source of troubles/obstacles coming from external world, such as from wild animals, people, natural calamities etc.<br><br>"
                    + "Divine or Adhi-Daivika realm can be source of troubles/obstacles coming from extra-sensory world of spirits, ghosts, deities, demigods/angels etc.<br><br>"
                    + "Internal or Adhyaatmika realm is source of troubles/obstacles arising out of one's own body and mind, such as pain, diseases, laziness, absent-mindedness etc.<br><br>"
                    + "These are called \"Tapa-Traya\" or three classes of troubles. When Shanti mantras are recited, obstacles from these realms are believed to be pacified.<br><br>",
            // Saraswati Mantra
            highlightOpen + "OM SHREEM HREEM<br>SARASWATYEI NAMAHA" + highlightEndBreaks
                    + "The Saraswati Mantra (Wisdom Mantra) is a tribute to Goddess Saraswati, the Hindu goddess of knowledge, music, arts, wisdom and nature. "
                    + "In Hinduism, Saraswati represents intelligence, consciousness, cosmic knowledge, creativity, education, enlightenment, "
                    + "music, the arts, eloquence and power.<br><br>"
                    + "It is believed that goddess Saraswati endows human beings with the powers of speech, wisdom and learning. "
                    + "She has four hands representing four aspects of human personality in learning: mind, intellect, alertness and ego. "
                    + "She has sacred scriptures in one hand and a lotus flower (the symbol of true knowledge) in the second. "
                    + "With her other two hands she plays the music of love and life on a string instrument called the veena. "
                    + "She is dressed in white (the symbol of purity), and rides on a white swan (symbolizing Sattwa Guna or purity and discrimination).<br><br>"
                    + "She is considered the mother of the Vedas, and chants to her, called the 'Saraswati Vandana' often begin and end Vedic lessons. "
                    + "The four arms also represent the four Vedas, the primary sacred books for Hindus. "
                    + "The Vedas, in turn, represent the three forms of literature:<br><br>"
                    + "Poetry - the Rigveda contains hymns, representing poetry.<br>Prose - Yajur Veda contains prose.<br>"
                    + "Music - Sama Veda represents music.<br>Philosophy - Atharvaveda<br><br>"
                    + "Saraswati is also a prominent figure in Buddhist iconography as the consort of Manjushri. "
                    + "The learned and the erudite attach greater importance to the worship of Goddess Saraswati and believe "
                    + "that only she can grant them 'moksha', the final liberation of the soul.<br><br>"
                    + "Saraswati mantras are for the benefit of all, to increase their knowledge, as increase in knowledge is the gateway to happiness. "
                    + "It is said that Goddess Saraswati comes to reside in the tip of a devotee allows you to speak and write clearly. "
                    + "Saraswati chants help students to clear exams by increasing their concentration and memory retention power. "
                    + "Poets, advocates, singers, artists, orators, teachers etc. can benefit from the grace of Goddess Saraswati.<br><br>",
            // Durga mantra
            highlightOpen + "OM DUM DURGAYA NAMAHA" + highlightEndBreaks
                    + "The Durga Mantra (Power Mantra) is a tribute to the Hindu Goddess Durga. Durga meaning \"the inaccessible\" or \"the invincible\", "
                    + "is the most popular incarnation of the Supreme Soul also referred to as Shakti (power).<br><br>"
                    + "Devi Durga or Adi Parashakti (first power) is a Hindu concept of the Ultimate Shakti or Mahashakti, "
                    + "the ultimate power inherent in all Creation. Goddess Durga is equated to Goddess Lakshmi and Goddess Saraswati "
                    + "in her mild form; Goddess Kali and Goddess Chandi in her wrathful form.<br><br>"
                    + "Durga Shakti or Mahashakti, the Supreme power, is considered to generates all forms of knowledge of the world "
                    + "and it is accepted as vital cause of creation, existence and destruction. Mahamaya i.e. the power of Mahashakti "
                    + "(The Supreme Power) along with Adi Purusha (The Supreme Soul) manifest as the three Supreme Forces: "
                    + "Brahma Shakti (creation), Vishnu Shakti (sustenance), and Shiva Shakti (destruction). "
                    + "This also manifests as three Supreme Forms: Maha Saraswati, Maha Laxmi and Maha Kali. "
                    + "In Puranas (ancient Hindu texts), the three Supreme Forms are represented as consorts of the three Supreme Forces.<br><br>"
                    + "Durga Shakti is regarded to be the original cause of all the present or past worldly occurrences. "
                    + "By the blessings of Durga Shakti, the mother of the Universe, man is able to get his emancipation or salvation "
                    + "and indulge in enjoyments in performance of his daily activities. Chanting Durga Mantras leads one to be strong "
                    + "and powerful. It gives you the power to win over competition, the courage to face stiff challenges and presents "
                    + "you with the drive to fight injustice.<br><br>",
            // Maha Mantra - Hare Krishna Mantra
            highlightOpen + "HARE KRISHNA, HARE KRISHNA,<br>KRISHNA KRISHNA, HARE HARE,<br>HARE RAMA, HARE RAMA,<br>RAMA RAMA HARE HARE" + highlightEndBreaks
                    + "The Maha Mantra (Great Mantra), also referred to as the Hare Krishna mantra, is a 16 word Vaishnava mantra "
                    + "which is mentioned in the Kali-Santarana Upanishad associated with the Krishna Yajurveda. It rose to importance "
                    + "in the Bhakti (devotion) movement of the 15th century following the teachings of Chaitanya Mahaprabhu. "
                    + "Since the 1960s, the mantra has been made well known outside of India by Swami Prabhupada "
                    + "and his International Society for Krishna Consciousness (ISKCON).<br><br>"
                    + highlightOpen + "HARE" + highlightClose + " refers to Hari, another name of Lord Vishnu. Hare also refers to He who removes illusion. "
                    + "Hare can also refer to the energy of God.<br>"
                    + highlightOpen + "KRISHNA" + highlightClose + " refers to Lord Krishna, the eighth incarnation of Lord Vishnu.<br>"
                    + highlightOpen + "RAMA" + highlightClose + " refers to Ramachandra (Lord Rama), the seventh incarnation of Lord Vishnu.<br><br>"
                    + "According to Gaudiya Vaishnava theology, one's original consciousness and goal of life is pure love of God (Krishna). "
                    + "The sixteen syllables of the Maha Mantra are destructive of the evil effects of Kali (the angry form of Siva, the destroyer). "
                    + "As per the Padma Purana, all the grievous sins are removed for one who worships Lord Sri Hari, the Lord of all lords, "
                    + "and chants the holy name, the Maha-mantra. It is said that when the sixteen names and thirty-two syllables of the "
                    + "Hare Krishna mantra are loudly vibrated, Krishna dances on one's tongue.<br><br>"
                    + "The mantra is repeated, either out loud (kirtan), softly to oneself (japa), or internally within the mind. "
                    + "The Maha Mantra is directly enacted from the spiritual platform, and thus this sound vibration surpasses all "
                    + "lower strata of consciousness - namely sensual, mental, and intellectual.<br><br>",
            // Om Saha Navavatu
            highlightOpen + "OM SAHA NAVAVATU<br>SAHA NAU BHUNAKTU<br>SAHA VEERYAM KARAVAVAHAI<br>TEJASVI NAVADHITAMASTU\nMA VIDVISHAVAHAI<br>OM SHANTI, SHANTI, SHANTIHI" + highlightEndBreaks
                    + "This Shanti Mantra is taken from the Krishna Yajurveda Taittiriya Upanishad. "
                    + "It talks about how a teacher student relationship needs to be.<br><br>"
                    + "It is usually recited in schools as prayer before the start of the classes in schools. "
                    + "It is also a widely accepted practice to chant this mantra at the start of yoga training sessions.<br><br>"
                    + "It is a great mantra that signifies Togetherness. It says we are all each other\u2019s teachers and students. "
                    + "A teacher can also learn lot of things from his students. So the mantra seeks Gods blessings "
                    + "for the teacher and students to learn together in peace. The meaning of the mantra is thus:<br><br>"
                    + highlightOpen + "OM SAHA NAVAVATU" + highlightClose + "<br>Om, May God Protect us Both (the Teacher and the Student),<br><br>"
                    + highlightOpen + "SAHA NAU BHUNAKTU" + highlightClose + "<br>May God Nourish us Both,<br><br>"
                    + highlightOpen + "SAHA VEERYAM KARAVAVAHAI" + highlightClose + "<br>May we Work Together with Energy and Vigour,<br><br>"
                    + highlightOpen + "TEJASVI NAVADHITAMASTU" + highlightClose + "<br>May our Study be Enlightening ...<br><br>"
                    + highlightOpen + "MA VIDVISHAVAHAI" + highlightClose + "<br>...and not give rise to Hostility,<br><br>"
                    + highlightOpen + "OM SHANTI, SHANTI, SHANTIHI" + highlightClose + "<br>Om, Peace, Peace, Peace.<br><br>"
                    + "This mantra can also chant on your own when undertaking a project or undergoing personal study. "
                    + "This prayer brings in help and blessings from your teachers even if a physical teacher is not seated in front of you. "
                    + "It is a chant or mantra that protects the sacred relationship of student and teacher.  It is a mantra for study.<br><br>"
                    + "God, Parham Brahma, formless and supreme, is regarded as ultimate teacher. "
                    + "This sacred mantra is an invocation asking for his protection and guidance.<br><br>"
                    + "It is together that we have yoga and union. If we try to accomplish something on our own "
                    + "we may not get very far. The mantra tells us the importance of team work.<br><br>",
            // Nam Myoho Renge Kyo
            highlightOpen + "NAM MYOHO RENGE KYO" + highlightEndBreaks
                    + "Chanting this mantra, also known as 'Daimoku' or the Lotus Sutra, is the primary practice of millions of Buddhists "
                    + "throughout the world. The \"Mystic Law governing all life\" was uncovered from the Life Span Chapter of the "
                    + "Lotus Sutra and given to the world by the Japanese Buddhist Monk, Nichiren. It is thought to help the practitioners "
                    + "in their quest for enlightenment, similar to what Buddha achieved.<br><br>"
                    + highlightOpen + "NAM(U)" + highlightClose + " is derived from the Sanskrit 'namas' meaning 'devotion to' or 'to devote oneself'. "
                    + "It refers to the correct actions and attitude required to attain Buddhahood.<br><br>"
                    + highlightOpen + "MYOHO" + highlightClose + " is made up of two words MYO meaning mystery or miracle "
                    + "and HO meaning principle or doctrine. Together, it refers to the Mystic Law - the supreme law of Buddha. "
                    + "MYO refers to the very essence of life that manifests in a tangible form, HO, that can be percieved by the senses.<br><br>"
                    + highlightOpen + "RENGE" + highlightClose + " means lotus flower, derived from REN (lotus) and GE (flower). "
                    + "The lotus blooms and produces seeds at the same time, and thus represents the simultaneity of cause and effect. "
                    + "The circumstances and quality of our individual lives are determined by the causes and effects, both good and bad. "
                    + "In essence, through our karma (deeds), we are responsible for our own destiny.<br><br>"
                    + highlightOpen + "KYO" + highlightClose + " literally means sutra, the voice or teaching of a Buddha. In a broad sense, KYO conveys the concept "
                    + "that all things in the universe are a manifestation of the Mystic Law.<br><br>"
                    + "The literal meaning of 'Nam Myoho Renge Kyo' is that I am one with the Mystic Law of cause and effect of my life. "
                    + "You achieve real happiness when you recognize that it is your good (or bad) deeds that bring you good (or bad) and "
                    + "amend your ways for the better.<br><br>"
                    + "The practice of chanting Daimoku is a means to enable all people to put their lives in harmony or rhythm "
                    + "with the law of life, or Dharma. The purpose of chanting daimoku is to attain perfect and complete awakening.<br><br>"
                    + "The Daimoku is the Japanese translation of the Sanskrit Lotus Sutra - Saddharma Pundarika Sutra - "
                    + "which translates to \"Scripture of the Lotus Blossom of the Fine Dharma\".<br><br>"
                    + "The seven characters na-mu-myo-ho-ren-ge-kyo are written down the centre of the gohonzon, the mandala venerated by "
                    + "most Nichiren Buddhists. People beginning to practice Nichiren Buddhism generally start by chanting this mantra "
                    + "for a few minutes, morning and evening.<br><br>",
            // Gurur Mantra
            highlightOpen + "GURUR BRAHMA, GURUR VISHNU<br>GURUR DEVO MAHESHWARA<br>GURU SAAKSHAAT PARABRAHMA<br>TASMAI SHRI GURAVE NAMAHA" + highlightEndBreaks
                    + "This mantra is a tribute to all your Gurus (teachers). It equates Guru to the God. The meaning of the mantra is thus:<br><br>"
                    + "Guru is Brahma, Guru is Vishnu,<br>Guru is Maheshwara (Shiva),<br>Guru is the Supreme Brahman<br>Salutations to that Guru<br><br>"
                    + "GU means 'darkness of ignorance' and RU means 'one who removes'. So GURU is one who dispels the darkness of ignorance.<br><br>"
                    + "Another meaning of the word Guru is 'one who is beyond attributes and forms'. "
                    + "GU stands for Gunaatheetha - one who transcends the three Gunas (Satva, Rajas and Thamas). RU stands for Rupavarjitha - "
                    + "one who is formless. The One who is beyond all attributes and forms is none other than the Supreme Self (the Brahmam) "
                    + "who is resident within each of us. Only God can be regarded as One who is beyond attributes and forms.<br><br>"
                    + "The mantra gives three forms to the Guru - that of Brahma (the creator), Vishnu (the sustainer) and Shiva (the destroyer). "
                    + "Similar to Brahma the creator,  Guru creates or inculcates knowledge in the minds of the students. Just as Lord Vishnu "
                    + "maintains the creation, the Guru helps in keeping up the knowledge. Guru is like Shiva, the destroyer, "
                    + "in that he/she helps to get rid of the ignorance from the students' minds.<br><br>",
            // Asato Ma Mantra
            highlightOpen + "ASATO MA SAD-GAMAYA<br>TAMASO MA JYOTIR-GAMAYA<br>MRITYOR-MA AMRTAM GAMAYA<br>OM SHANTI SHANTI SHANTIHI" + highlightEndBreaks
                    + "Asatoma Sadgamaya is a Shanti Mantra (Mantra of peace), that originated in the Brihadaranyaka Upanishad. "
                    + "Similar to other Shanti Mantras, it is believed that the recitation of these verses bring peace.<br><br>"
                    + highlightOpen + "ASAT" + highlightClose + " Falsehood (the unreal)<br>"
                    + highlightOpen + "MA" + highlightClose + " Me<br>"
                    + highlightOpen + "SAD (SAT)" + highlightClose + " Truth (reality)<br>"
                    + highlightOpen + "GAMAYA" + highlightClose + " To move (to lead towards)<br>"
                    + highlightOpen + "TAMAS" + highlightClose + " Darkness (ignorance)<br>"
                    + highlightOpen + "JYOTI" + highlightClose + " Light/flame (purity)<br>"
                    + highlightOpen + "MRITYU" + highlightClose + " Death<br>"
                    + highlightOpen + "AMRITAM" + highlightClose + " Immortality<br>"
                    + highlightOpen + "SHANTI" + highlightClose + " Peace<br><br>"
                    + "The full meaning is as below:<br><br>"
                    + "From ignorance, lead me to truth;<br>From darkness, lead me to light;<br>From death, lead me to immortality<br>Om peace, peace, peace<br><br>"
                    + "It is a mantra which is implying that the seeker understands finally that there is no peace or happiness in anything material. "
                    + "That anything material will forever be transient and will forever bring suffering. The realization of this Truth is what would "
                    + "lead the seeker towards the light of Self Realization.<br><br>"
                    + "The ultimate TRUTH, according to Advaita Vedanta (Vedic Hindu philosophy), must always be true. "
                    + "It should be true in the past, in the present as well as in the future. "
                    + "If something does not exist in all these three periods of time, it does not truly exist. "
                    + "So it is not ultimately real. Thus, truth, existence and reality are one and the same. "
                    + "That reality, Vedanta says, is what we call God.<br><br>"
                    + "The universe and its things are in a constant state of change. So, according to Vedanta, we cannot call this world ultimately real. "
                    + "It is not ultimately true. Ultimately, it does not exist. It may seem real, but it is not. Such a thing is called ASAT (un-real).<br><br>"
                    + "Through this mantra the seeker says he/she understands the finite nature of all the objects of the world, "
                    + "and he wants the Guru (teacher) to guide him/her from the ASAT (un-real/ignorance) to the SAT (reality).<br><br>"
                    + "The seeker is asking to be awakened to his Infinite, Timeless, and Eternal nature.<br><br>",
            // Surya Mantra
            highlightOpen + "OM HRAM HRIM HRAUM<br>SAHA SURYAYA NAMAHA" + highlightEndBreaks
                    + "Surya,  the Supreme Light, also known as Aditya, Surya, Bhanu or Ravi is the chief solar deity in Hinduism and refers to the Sun."
                    + "The mantra meaning is 'Oh Surya (Sun), I bow to thee'.<br><br>"
                    + "Surya is the chief of the Navagraha, the nine Indian Classical planets and important elements of Hindu astrology. "
                    + "He is often depicted riding a chariot harnessed by seven horses which might represent the seven colors of the rainbow or the seven chakras in the body."
                    + " He is also the presiding deity of Sunday. "
                    + "Surya is regarded as the Supreme Deity by Saura sect and Smartas worship him as one of the five primary forms of God.<br><br>"
                    + "Surya is also known for his life nourishing properties. "
                    + "Surya represents soul, will-power, fame, the eyes, general vitality, courage, kingship, father, highly placed persons and authority.<br><br>"
                    + "Surya's two sons, Shani and Yama, are responsible for the judgment of human life. "
                    + "Shani provides the results of one's deeds during one's life through appropriate punishments and rewards while "
                    + "Yama grants the results of one's deeds after death.<br><br>"
                    + "A well-known Hindu mode of worship of the devotional movements of Surya is done at the rising of the Sun, "
                    + "known as Surya Namaskara (Sun Salutation). Ten yogic postures are assumed in successive flowing movements "
                    + "to complete one namaskar. Twelve sacred Hindu mantras are uttered and for each mantra one complete namaskar is done. "
                    + "Ancient practice is to do 108 namaskaras a day. It is considered most auspicious by Hindus to do this.<br><br>"
                    + "The Gayatri Mantra and Aditya Hridayam hymn are associated with Surya as well.",
            // Navkar Mantra
            highlightOpen + "NAMO ARIHANTANAM,<br>NAMO SIDDHANAM<br>NAMO AYARIYANAM,<br>NAMO UVAJJHAYANAM<br>NAMO LOE SAVVA-SAHUNAM<br>ESO PANCH NAMOKKARO<br>SAVVA-PAVAPPANASANO<br>MANGALANANCH SAVVESIM,<br>PADHAMAM HAVEI MANGALAM" + highlightEndBreaks
                    + "The Namokar mantra, also variously referred to as the Navakar Mantra, Namaskar Mantra or the Pancha Parameshti Namaskar, "
                    + "is the most significant mantra in Jainism.<br><br>"
                    + "This is the first prayer recited by the Jains while doing Samayik. "
                    + "While reciting this mantra, the devotee bows with respect to the humans who have cleared their gati karmas (arihants), "
                    + "the fully liberated souls (siddhas), the spiritual leaders (acharyas), the teachers (upajjhayas) and the monks.<br><br>"
                    + "There is no mention of any particular names of the gods. The prayer is done towards the guna, or the good qualities of the gods, "
                    + "teachers and the saints. Jains do not ask for any favors or material benefits from the Tirthankaras or from sadhus and sadhvis.<br><br>"
                    + "This mantra simply serves as a gesture of deep respect towards beings they believe are spiritually ahead and to remind the people "
                    + "of their ultimate goal of nirvana or moksha.<br><br>"
                    + "The Jain sects, Digambaras and Sthanakvasis, regard the first five lines as the main mantra, the following two lines are explanatory.<br><br>"
                    + highlightOpen + "NAMO ARIHANTANAM" + highlightClose + " I bow to the arihants (jains pursuing salvation).<br><br>"
                    + highlightOpen + "NAMO SIDDHANAM" + highlightClose + " I bow to the Siddhas (liberated souls).<br><br>"
                    + highlightOpen + "NAMO AYARIYANAM" + highlightClose + " I bow to the Acharyas (spiritual leaders).<br><br>"
                    + highlightOpen + "NAMO UVAJJHAYANAM" + highlightClose + " I bow to the Upadhyay (teachers).<br><br>"
                    + highlightOpen + "NAMO LOE SAVVA-SAHUNAM" + highlightClose + " I bow to all the Sadhus & Sadhvis (sages).<br><br>"
                    + highlightOpen + "ESO PANCH NAMOKKARO," + highlightClose + " This five-fold bow (mantra)..<br><br>"
                    + highlightOpen + "SAVVA-PAVAPPANASANO" + highlightClose + " destroys all sins and obstacles<br><br>"
                    + highlightOpen + "MANGALANANCH SAVVESIM" + highlightClose + " And of all auspicious mantras,<br><br>"
                    + highlightOpen + "PADHAMAM HAVEI MANGALAM" + highlightClose + " This is the first and foremost one.<br><br>",
            // Shani Mantra
            highlightOpen + "OM SHAM SHANAISCHARYAYA NAMAHA" + highlightEndBreaks
                    + "Shani is one of the Navagrahas (the nine primary celestial beings in Hindu astrology) of Jyotisha (Hindu Astrology). "
                    + "Shani is embodied in the planet Saturn and is the Lord of Saturday. The mantra meaning is 'Oh Shani, I bow to thee'.<br><br>"
                    + "In Hindu Mythology, Shani is a Deva (male god) and son of Surya. "
                    + "He is the elder brother of Yama, the Hindu god of death, who in some scriptures corresponds to the deliverance of justice.<br><br>"
                    + "Shani is believed to gives us the results of our deeds during our lifetime through appropriate punishments and rewards "
                    + "whereas Yama delivers the results of one's deeds after death.<br><br>"
                    + "It is said that when Shani opened his eyes as a baby for the very first time, the sun went into an eclipse, "
                    + "which clearly denotes the impact of Shani on astrological charts.<br><br>"
                    + "He is known as the greatest teacher and well wisher for the righteous as well the greatest punisher for those who "
                    + "follow the path of evil, betrayal, backstabbing and unjust revenge.<br><br>"
                    + "Shani is also known as the lord of masses and his blessings are thus considered very important in an individual's "
                    + "horoscope for bestowing him with mass following and popularity.<br><br>"
                    + "Shani is depicted dark in colour, clothed in black; holding a sword, arrows and two daggers and mounted on a crow, his vahana (vehicle). "
                    + "As protector of property, Shani is able to repress the thieving tendencies of birds.<br><br>"
                    + "The period of Shani's punishments is referred to as Shani Dasha. "
                    + "The term is used to describe periods in our life when nothing seems to go right. "
                    + "It is said that worship of Shani will save one from some or all of these miseries.<br><br>",
            // Silent Meditation
            highlightOpen + "SILENT MEDITATION" + highlightEndBreaks
                    + "Silent meditation is a basic meditation technique where you meditate without any sounds (japas). "
                    + "The focus is usually on one's breathing in and breathing out. "
                    + "This method is useful if you do not want to disturb others around you.<br><br>"
                    + "You can also use this mode to chant any mantra that is not part of the app. "
                    + "This way you can maintain count of mantras or use other features such as periodic bells even "
                    + "for mantras that are not included in the app.<br><br>"
                    + "The silent method is not recommened for beginners. "
                    + "It requires advanced concentration skills and this takes considerable experience to develop. "
                    + "It is also important to maintain a quiet environment for the silent meditation.<br><br>"
                    + "The breathing method is similar to the one described under this app's help.\n"
                    + "However, instead of matching your breathing to the chants, first determine the time length of your "
                    + "breathe in, breathe out process.<br><br>"
                    + "Alternatively, if you plan to chant a mantra not part of the app, "
                    + "just note the length of your chant in milliseconds (1 sec = 1000 msecs).<br><br>"
                    + "The silent track provided is of 1 second length. Go to Settings and set the PAUSE BETWEEN CHANTS to "
                    + "the remaining period of your breathing routine. For example, if you need 7 seconds to "
                    + "breathe in, hold and then breathe out, set the PAUSE BETWEEN CHANTS to 6000 msecs (6 seconds).<br><br>"
                    + "This method requires lot of patience to master. Start off with smaller periods and slowly build up the "
                    + "amount of time you meditate. Consistency is the key to success.<br><br>"
                    + "Use the chant counter to monitor your progress. Please note that the the elapsed time does not include the pause time. "
                    + "The total pause time, if required, can be obtained by multiplying the chant count with the "
                    + "PAUSE value that you have set.<br><br>",
            // Om Namo Tarey
            highlightOpen + subtitlesEn[22].replace("\n", "<br>") + highlightEndBreaks
                    + "In Tibetan Buddhism, Tara is the \"Mother of all Buddhas\".  Also referred to as Dolma, "
                    + "she has 21 forms, each represented by a different color and spiritual qualities. "
                    + "Among these, the Green Tara and White Tara are the most popular.<br><br>"
                    + "Usually this mantra is attributed to Green Tara, the Goddess of enlightenment and prosperity. "
                    + "She is considered to be the female counterpart of Avalokiteshvara, the Bodhisattva of Compassion.<br><br>"
                    + "The literal meaning of the mantra is:<br><br>"
                    + "<i>I prostrate to the Liberator, Mother of all the victorious ones.</i><br><br>"
                    + highlightOpen + "TARE" + highlightClose + " stands for liberation from all worldly sufferings.<br><br>"
                    + highlightOpen + "TUTTARE" + highlightClose + " represents liberation from our material and spiritual fears.<br><br>"
                    + highlightOpen + "TURE" + highlightClose + " is for attaining liberation from diseases.<br><br>"
                    + highlightOpen + "SOHA" + highlightClose + " is derived from the Sanskrit word Svaha, meaning homage or offering to God to seek blessings.<br><br>"
                    + "Green Tara protects beings and help them to eliminate dangers and obstacles in mundane and spiritual life. "
                    + "By reciting the Green Tara Mantra, one will be able to invoke the blessings of Tara and request for her protection.<br><br>"
                    + "Green Tara is pictured many-armed, symbolizing the powers and attributes she has cultivated to save everyone. "
                    + "She is often depicted with one leg out of the lotus position, extended down for a quick and decisive response when needed.<br><br>"
                    + "Tara mantra is often used to overcome physical, mental or emotional blockages and also blockages in relationships. "
                    + "Green Tara is very active and steps down to help all the beings. When chanting the Tara mantra, one needs to let go "
                    + "and bring the energy back into ourselves. This will result in inner peace and clarity.<br><br>",
            // Oneness Mantra
            highlightOpen + subtitlesEn[23].replace("\n", "<br>") + highlightEndBreaks
                    + "The Oneness Mantra is an all-encompassing mantra that seeks the blessings of that Supreme Being who created everything, "
                    + "sustains everything and protects us. It is a universal mantra for anyone who believes in the existence of a supreme force "
                    + "that created and controls everything in this universe. The Oneness Mantra is also referred to as Moola Mantra, not to be "
                    + "confused with Mul Mantar of the Sikhs.<br><br>"
                    + "The literal meaning of the mantra is as follows:<br><br>"
                    + highlightOpen + "SAT-CHIT-ANANDA" + highlightClose + " Oh Supreme Consciousness and Bliss<br><br>"
                    + highlightOpen + "PARABRAHMA" + highlightClose + " Oh Supreme Creator<br><br>"
                    + highlightOpen + "PURUSHOTHAMA" + highlightClose + " Oh Supreme Being<br><br>"
                    + highlightOpen + "PARAMATMA" + highlightClose + " Oh Supreme Soul<br><br>"
                    + highlightOpen + "SRI BHAGAVATHI SAMETHA" + highlightClose + " Oh Divine Mother along with<br><br>"
                    + highlightOpen + "SRI BHAGAVATHE NAMAHA" + highlightClose + "The Divine Father, I bow to you.<br><br>"
                    + "The Oneness Mantra is believed to have the power to transport one's mind to the state of ultimate calmness and bliss. "
                    + "Chanting or listening to the mantra is thought to cause the supreme energy that manifests everywhere "
                    + "in this universe to get stronger around you.<br><br>"
                    + "This mantra evokes the Supreme God, asking protection and freedom from all sorrow and suffering. "
                    + "It is a prayer that adores the great creator and liberator, who out of love and compassion manifests, "
                    + "to protect us, in an earthly form.<br><br>",
            // Sarveshaam Mantra
            highlightOpen + subtitlesEn[24].replace("\n", "<br>") + highlightEndBreaks
                    + "The Sarveshaam Mantra (Universal Mantra) is a shanti (peace) mantra which may be used to invoke harmony "
                    + "and tranquility in the environment in which prayers are performed.<br><br>"
                    + "The lines translate roughly as below:<br><br>"
                    + highlightOpen + "OM SARVESHAAM SVASTIR-BHAVATU" + highlightClose + "<br>"
                    + "<i>For everyone, let there be Health & Well-being<br><br>"
                    + highlightOpen + "SARVESHAAM SHAANTIR-BHAVATU" + highlightClose + "<br>"
                    + "For everyone, let there be Peace & Calmness<br><br>"
                    + highlightOpen + "SARVESHAAM POORNAM-BHAVATU" + highlightClose + "<br>"
                    + "For everyone, let there be Completeness & Fulfillment<br><br>"
                    + highlightOpen + "SARVESHAAM MANGALAM-BHAVATU" + highlightClose + "<br>"
                    + "For everyone, let there be Prosperity & Goodness<br><br>"
                    + highlightOpen + "OM SHANTI SHANTI SHANTIHI" + highlightClose + "<br>"
                    + "Om Peace, Peace, Peace</i><br><br>"
                    + "This mantra from the upanishads (ancient vedic texts) goes on to wish that everyone receives happiness. "
                    + "It wishes them to become saint-like and without diseases. Let their minds be filled with good thoughts "
                    + "and be blessed with good fortune.<br><br>"
                    + "The mantra is often used as a closing prayer for pujas (hindu religious ceremonies), "
                    + "to bless all those in attendance.<br><br>",
            // Mul Mantar
            highlightOpen + subtitlesEn[25].replace("\n", "<br>") + highlightEndBreaks
                    + "Mul Mantar (Fundamental Sacred Utterance) is the first verse of Guru Granth (Sikh Holy Scripture). "
                    + "All Sikh values and knowledge of God are based on the Mul Mantar (Mool Mantra).<br><br>"
                    + "Sikhism believes that God does not belong to any one religion. "
                    + "He reveals Himself to all people (indiscriminate of religion) who show pure love from their hearts and "
                    + "recognize God's beautiful presence in all of His creations. "
                    + "The mantra was gifted by Guru Nanak for everyone who wishes to find the root of their existence.<br><br>"
                    + "The meaning of the verse is as follows:<br><br>"
                    + highlightOpen + "EK ONKAAR" + highlightClose + " There is only one God<br><br>"
                    + highlightOpen + "SAT NAAM" + highlightClose + " Truth is His Name<br><br>"
                    + highlightOpen + "KARATAA PURAKH" + highlightClose + " He is the Doer of everything<br><br>"
                    + highlightOpen + "NIRBHO" + highlightClose + " He is without fear<br><br>"
                    + highlightOpen + "NIRVAIR" + highlightClose + " He is without enemies<br><br>"
                    + highlightOpen + "AKAAL MOORAT" + highlightClose + " He is without Death (immortal)<br><br>"
                    + highlightOpen + "AJOONEE SAIBHANG" + highlightClose + " He is without Birth (always existed)<br><br>"
                    + highlightOpen + "GUR PRASAAD" + highlightClose + " He reveals His Grace through the Guru<br><br>"
                    + highlightOpen + "JAP" + highlightClose + " Repeat His Name<br><br>"
                    + highlightOpen + "AAD SUCH" + highlightClose + " God was the Truth before time began<br><br>"
                    + highlightOpen + "JUGAAD SUCH" + highlightClose + " God was the Truth when time commenced<br><br>"
                    + highlightOpen + "HAI BHI SUCH" + highlightClose + " God is the Truth in the present time<br><br>"
                    + highlightOpen + "NANAK HOSEE BHI SUCH" + highlightClose + " God will remain the Truth when time ends<br><br>"
                    + "In short it means:<br><br>"
                    + "One Universal creator God, The supreme Unchangeable Truth, The Creator of the Universe, Beyond Fear, "
                    + "Beyond Hatred, Beyond Death, Beyond Birth, Self-Existent, by the Guru's Grace.<br><br>"
                    + "\"Ik Onkar\" is a symbol that represents the One Supreme Reality and is a central tenet of Sikh religious philosophy. "
                    + "The symbol communicates the idea of one creative being, or one God, manifesting in all of existence.<br><br>",
            // Soham Mantra
            highlightOpen + subtitlesEn[26].replace("\n", "<br>") + highlightEndBreaks
                    + "Soham is a short form for So Aham which in Sanskrit means \"I am He\". In the Soham mantra, \"So\" signifies God or Guru, and \"Ham\" denotes \"I\" or \"Me\". "
                    + "\"So'Ham\", when it applies to a person's name, according to Vedic philosophy it means identifying oneself with the universe or ultimate reality.<br><br>"
                    + "According to ancient Hindu beliefs, when a child is born it cries Koham-Koham which means \"Who am I?\" "
                    + "That is when the universe replies back Soham meaning \"You are the same as I am\". In Sanskrit, Soham also stands for self pride.<br><br>"
                    + "When used for meditation, Soham acts as a natural mantra to control one's breathing pattern, to help achieve deep breath, and to gain concentration. "
                    + "The chant follows the sound of our inhalation and exhalation and is typically used for Breath Meditation and Yoga.<br><br>"
                    + highlightOpen + "Sooooo..." + highlightClose + " is the sound of inhalation, and is remembered in the mind along with that inhalation.<br><br>"
                    + highlightOpen + "Hammmm..." + highlightClose + " is the sound of exhalation, and is remembered in the mind along with that exhalation.<br><br>"
                    + "Soham is also considered a mantra in Tantrism and Kriya Yoga, known also as Ajapa mantra, Ajapa Gayatri, Hamsa Gayatri, Hamsa mantra, "
                    + "Prana mantra, Shri Paraprasada mantra and Paramatma mantra.<br><br>"
                    + "Soham is used in the meditation practice Ajapa Japa. In this meditation technique, you are required to remember the Parmatman (Supreme Soul) "
                    + "during either the inhaling or exhaling process. During the other half keep your mind blank and don't think about anything.<br><br>"
                    + "Soham Breath Meditation also is part of the Kriya practice Shabda Sanchalana. Briefly the practice would be as follows:<br><br>"
                    + "Sit comfortably with closed eyes and a straight back. Exhale deeply.<br><br>"
                    + "Bend your head forwards and as you hear the So... sound, feel the vital energy moving up from the tip of your spinal chord "
                    + "(Mooladhara Chakra) towards the top of your head piercing each of the Chakras (nerve nodes) on the way.<br><br>"
                    + "Feel the energy linger in your head for a brief moment after \"So\" sound has ended.<br><br>"
                    + "Breathe out to the sound of Ham and feel the energy travel back down from your head to reach the Mooladhara.<br><br>"
                    + "Open your eyes and feel the energy in the Mooladhara for a brief moment. Repeat the routine 59 rounds.<br><br>"
                    + "You may adjust the PAUSE between chants in Settings, if required. If your mind is disturbed initially, breathe heavier and chant louder.<br><br>",
            // Medicine Buddha Mantra
            highlightOpen + subtitlesEn[27].replace("\n", "<br>") + highlightEndBreaks
                    + "Bhaisajyaguru, commonly referred to as the \"Medicine Buddha\", is the buddha of healing and medicine in Mahayana Buddhism. He is described as a doctor who cures suffering using the medicine of his teachings. Bhaisajyaguru is the head Buddha of the group of 8 healing Buddhas.<br><br>"
                    + "The above mantra is the Tibetan version of the Sanskrit Dharani (sacred utterances) of Medicine Buddha:<br><br>"
                    + "TADYATHA: OM<br>"
                    + "BHAISAJYE BHAISAJYE<br>"
                    + "MAHA BHAISAJYE<br>"
                    + "SAMUDGATE SVAHA<br><br>"
                    + "It translates as:<br>"
                    + "Thus: OM,<br>"
                    + "O Healer, O Healer,<br>"
                    + "O Great Healer,<br>"
                    + "My highest offerings<br><br>"
                    + "The optional \"Thus\" is prefixed to provide continuity to a longer version of the mantra.<br><br>"
                    + "The mantra is part of the Bhaisajya-guru-vaidurya-prabha-raja (the healer, teacher & king with a blue lapis lazuli glow) Sutra. The Twelve Vows of the Medicine Buddha upon attaining Enlightenment, according to the Medicine Buddha Sutra are:<br><br>"
                    + "1. To illuminate the world with his radiance<br><br>"
                    + "2. To awaken our minds through his glowing blue lapis lazuli light<br><br>"
                    + "3. To provide us with material things we may require<br><br>"
                    + "4. To inspire us toward the path of the Bodhisattva (enlightenment)<br><br>"
                    + "5. To help beings follow the moral codes<br><br>"
                    + "6. To heal beings born with illness or handicap<br><br>"
                    + "7. To help relieve the poor and the sick<br><br>"
                    + "8. To help women be reborn as men if they desire so<br><br>"
                    + "9. To help heal mental sufferings<br><br>"
                    + "10. To alleviate sufferings of the oppressed<br><br>"
                    + "11. To relieve the world of hunger and thirst<br><br>"
                    + "12. To help clothe the poor and needy<br><br>"
                    + "Bhaisajyaguru is mostly depicted as a monk with Lapis Lazuli blue color skin. In his left hand he holds a bowl of Amrit (the nectar of immortality) "
                    + " and in his right hand he holds a branch of the healing myrobalan plant.<br><br>"
                    + "The Medicine Buddha implores his followers to understand that the right way to achieve enlightenment is to alleviate the sufferings of other fellow beings around him/her.<br><br>"
            };

    // chantIncrements: chants counted for one play of each mantra track
    int[] chantIncrements = new int[] {
            1,  // OM
            1,  // OM GAM GANAPATAYE NAMAHA
            1,  // OM NAMO NARAYANAYA
            1,  // OM NAMAH SHIVAYA
            1,  // Gayatri Mantra
            4,  // OM MANI PADME HUM
            1,  // OM NAMO BHAGAVATE VASUDEVAYA
            1,  // OM Maha Mrityunjaya
            1,  // Hanuman Mantra
            1,  // Shree Yantra
            1,  // Shanti Mantra
            1,  // Saraswati Mantra
            1,  // Durga Mantra
            1,  // Maha Mantra
            1,  // Om Saha Navavatu
            1,  // Nam Myoho Renge Kyo
            1,  // Guru Mantra
            1,  // Asato Ma
            1,  // Surya Mantra
            1,  // Namokar Mantra
            1,  // Shani Mantra
            1,  // Silent Meditation
            1,  // Om Tare Tuttare
            1,  // Oneness Mantra
            1,  // Sarveshaam Mantra
            1,  // Mul Mantar
            1,  // Soham Mantra
            1,  // Medicine Buddha Mantra
    };
    // mantraDurations: Durations in milliseconds (ms)
    int[] mantraDurations = new int[] {
            6325,   // OM Mantra
            12278,  // OM GAM GANAPATAYE NAMAHA
            7147,   // OM NAMO NARAYANAYA
            6671,   // OM NAMAH SHIVAYA
            19329,  // Gayatri Mantra
            3408,   // OM MANI PADME HUM
            15195,  // OM NAMO BHAGAVATE VASUDEVAYA
            25545,  // OM Maha Mrityunjaya
            4693,   // Hanuman Mantra
            22879,  // Shree Yantra
            36272,  // Shanti Mantra
            9065,   // Saraswati Mantra
            9029,   // Durga Mantra
            7317,   // Maha Mantra - Hare Krishna Mantra
            23961,  // Om Saha Navavatu
            8754,   // NAM MYOHO RENGE KYO
            20386,  // GURU MANTRA
            27099,  // ASATO MA SADGAMAYA
            9002,   // SURYA MANTRA
            31512,  // NAMOKAR MANTRA
            5042,   // Shani Mantra
            1000,   // Silent Meditation
            8323,   // Om Namo Tarey Tuturey
            32454,  // Oneness Mantra
            35712,  // Sarveshaam Mantra
            29358,  // Mul Mantar
            9878,   // Soham Mantra
            10587   // Medicine Buddha Mantra
    };

    // Saved chant counts and intervals
    int chantGapMs = 0;
    /**
     * Session chant count per mantra, loaded from CHANT_COUNT_i and kept equal to it by
     * saveChantCount. It drives the fixed-count limit and is used only as the fallback default for
     * the lifetime TOTAL_i counter.
     */
    int[] totalChants = new int[rawResIds.length];
    int savedCount = 0;
    /**
     * Playback states saved under PLAY_STATE. stateDelayed means the start delay has not run out,
     * stateChantGap means a chant-gap wait is queued on handler, and stateDone means the fixed
     * count was reached while a sleep timer is set; onCreate turns delayed and done back into
     * idle.
     */
    final int stateIdle = 0, statePlaying = 1, statePaused = 2, stateDelayed = 3, stateDone = 4, stateChantGap = 5;
    int pendingDuration = 0;
    /**
     * Current state from the constants above; restored in onCreate and written back after most
     * changes so a restart resumes in the same state.
     */
    int playState = stateIdle;
    /**
     * Set while a dialog, the info panel or the edit menu is up; closeInfo and closeMenu clear it.
     */
    boolean overlayOpen = false;
    /**
     * Maps a position in the visible (sorted, unhidden) list to its mantra index.
     * rebuildVisibleList refills it, and next, previous and the list click listener translate
     * positions through it.
     */
    HashMap<Integer, Integer> positionToMantra = new HashMap<Integer, Integer>();
    /**
     * closeList and handleBack prompt to save the sort order only while this is false; it starts
     * true and startSortMode sets it true again.
     */
    boolean sortingMode = true;
    /**
     * One shared listener built with this activity. Every newly created player must be given it,
     * as onCreate, switchMantra and resumePlayback do.
     */
    MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener(this);

    // Mapping of mantraListPosition to actual name / icon slots
    String visibleNames[] = null;
    /**
     * Icon ids parallel to visibleNames; rebuildVisibleList sizes both to the number of unhidden
     * mantras.
     */
    int visibleIcons[] = null;

    /**
     * Requested for the music stream in onCreate and abandoned in onDestroy.
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);
    /**
     * Progress and target for repeat-bell mode; playBell resets the count and reloads the target
     * from REPEAT_BELL_COUNT, falling back to 7 when that reads as zero.
     */
    int repeatBellsPlayed = 0, repeatBellTotal = 7;
    // When set, the next completion check plays the ending bell and exits
    boolean exitBellPending = false;
    /**
     * Runnable built with this activity for progress updates.
     */
    Runnable progressUpdater = new ProgressUpdater(this);
    /**
     * Local-date key for daily statistics. Its eight characters plus the "=" separator form the
     * nine-character prefix that updateDailyStats skips to reach the counts.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, otherwise Android throws,
        // so this is the first step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sensor based portrait orientation needs API 9
        setRequestedOrientation(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Assigns the static store before any helper touches it; every setting read below comes
        // from here.
        prefs = getSharedPreferences("com.meldatia.app.omlite.prefs", MODE_PRIVATE);
        // Disable status bar unless the taskbar preference is set
        if (prefs.getBoolean("IS_TASKBAR_ON", false))
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keep screen on if preference set
        if (prefs.getBoolean("KEEP_SCREEN_ON", false)) {
            // Keeps the display awake for as long as this window is shown while the preference is
            // on.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Called after the window flags are decided and before any view is inflated.
        super.onCreate(savedInstanceState);

        // Applies the fade-in and fade-out animations to this activity's entry.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        // Inflates the layout; every findViewById and resize below depends on it.
        setContentView(R.layout.activity_menu);
        mainLayout = findViewById(R.id.layoutMain);
        playButton = (ImageView) findViewById(R.id.imgPlay);
        // setup background from settings
        String bgColor = prefs.getString("BACKGROUND", "#000000");
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so BACKGROUND
        // must hold a colour string like the "#000000" default.
        mainLayout.setBackgroundColor(Color.parseColor(bgColor));

        // get screen's width and height
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        // Pixel width that serves as the base unit for all sizing below.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Find screen diagonal length
        float x = metrics.heightPixels / metrics.ydpi;
        // Each side in inches is its pixel count divided by that axis' dpi; 1920 px at 400 dpi is
        // 4.8 in, and 1080 px at 400 dpi is 2.7 in.
        float y = metrics.widthPixels / metrics.xdpi;
        // Pythagoras on the two sides; 4.8 and 2.7 inches give about 5.5 in, which later picks 4
        // grid columns.
        screenDiagonalInches = Math.sqrt((y * y) + (x * x));

        // resize views relative to screen width
        int screenDiv8Width = screenWidth / 8;
        // Makes each toolbar icon a square one eighth of the screen wide; on a 1080 px wide screen
        // that is 135 px.
        sizeViews(screenDiv8Width, screenDiv8Width, 0,
                R.id.imgMenu, R.id.imgSubtitle, R.id.imgCloseHelp, R.id.imgCloseInfo, R.id.imgInfoIcon, R.id.imgSaveSort, R.id.imgCloseList, R.id.imgListType, R.id.imgNext, R.id.imgInfo, R.id.imgPlay, R.id.imgPrev, R.id.imgRefresh);
        // The time text keeps its width, gets a row one eighth of the width tall, and text a third
        // of that (45 px at 1080 px).
        sizeViewById(R.id.txtTime, 0, screenDiv8Width, screenDiv8Width / 3);
        // Title text is 5/12 of the eighth-width unit, 56 px at 1080 px, with the view's size left
        // alone.
        sizeViews(0, 0, 5 * screenDiv8Width / 12, R.id.txtTitle);
        sizeViews(screenDiv8Width, screenDiv8Width, 0, R.id.imgEdit, R.id.imgOverflow);

        // Info and help body text gets a third of the eighth-width unit as its pixel size.
        sizeViews(0, 0, (screenDiv8Width / 3), R.id.txtInfo, R.id.txtHelp, R.id.txtInfoMantraTitle);
        // Height is three quarters of the eighth-width unit, 101 px at 1080 px.
        sizeViews(0, (3 * screenDiv8Width / 4), (screenDiv8Width / 3), R.id.txtListWarning, R.id.txtTotalCount, R.id.txtTotalCountReset, R.id.txtTotalCountReset);
        // Multiplies before dividing to keep integer precision: 188 × 135 / 72 gives 352 px at
        // 1080 px width.
        sizeViews(188 * screenDiv8Width / 72, screenDiv8Width, 0, R.id.btnTranslateGoogle, R.id.btnTranslateBing);

        // Panel titles are one eighth of the width tall with text half that height.
        sizeViews(0, screenDiv8Width, (screenDiv8Width / 2), R.id.txtHelpTitle, R.id.txtListTitle, R.id.txtInfoTitle);
        // Also set the image background size based on screen dimensions
        setOmImageSize(1, 1);
        // The pop-up menu takes half the screen width; the zero height keeps its layout height.
        sizeViewById(R.id.listMenu, screenWidth / 2, 0, 0);

        // Copy the earlier saved total counts to new location
        if (!prefs.contains("TOTAL_0")) {
            // One-off migration when no TOTAL_0 exists: each lifetime TOTAL_i starts from the
            // older CHANT_COUNT_i value.
            SharedPreferences.Editor e = prefs.edit();
            for (int i = 0; i < rawResIds.length; i++) {
                e.putInt("TOTAL_" + i, prefs.getInt("CHANT_COUNT_" + i, 0));
            }
            // All copied totals are written in one commit.
            e.commit();
        }

        // Assigns the static label that the static hidden-list methods update.
        warningText = (TextView) findViewById(R.id.txtListWarning);
        listTitle = (TextView) findViewById(R.id.txtListTitle);
        totalCountText = (TextView) findViewById(R.id.txtTotalCount);

        // Check if first launch
        boolean firstLaunch = !prefs.contains("PLAY_STATE");

        // Built once so formatTime can append it on every tick without a resource lookup.
        minsSuffix = " " + getStringRes(R.string.mins);

        // Ensure media (speaker) volume is used
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Audio service used both for focus and for the start volume.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            // A failed focus request is ignored and the app carries on without focus.
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
        }

        // Stream maximum in device-specific steps; the start-volume percentage is scaled against
        // it.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Internal load indicates a page refresh rather than a fresh load
        boolean internalLoad = prefs.getBoolean("INTERNAL_LOAD", false);
        // INTERNAL_LOAD is a one-shot flag set by restartActivity; clearing it here makes the next
        // cold start count as fresh again. Only fresh starts apply the start volume.
        if (internalLoad)
            putBoolPref("INTERNAL_LOAD", false);
        else {
            if (prefs.getBoolean("IS_AUTO_VOLUME", false)) {
                int maxVolumePercent = prefs.getInt("START_VOLUME", 90);
                // Multiplies first so the percentage is not truncated to zero: a maximum of 15 at
                // 90 % gives 15 × 90 / 100 = 13.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume * maxVolumePercent / 100, 0);
            }
        }

        // Restores the saved state; delayed and done are folded back into idle further down.
        playState = prefs.getInt("PLAY_STATE", stateIdle);

        // Load counters from preferences
        for (int i = 0; i < totalChants.length; i++) {
            // Loads session counts from CHANT_COUNT_i; a missing key counts as zero.
            totalChants[i] = getSavedChantCount(i);
        }

        // Status line that checkChantLimit writes to.
        timeText = (TextView) findViewById(R.id.txtTime);

        // Set the hidden mantra list from preferences
        String hiddenList = prefs.getString("HIDE_MANTRAS", "");
        // Splitting an empty string would give one empty element, so the list is only replaced
        // when something was stored.
        if (hiddenList.length() > 0) {
            hiddenMantras = new ArrayList(Arrays.asList(hiddenList.split(";")));
        }
        // Cleans the stored list; with 28 mantras, "5;x;2;5;40" becomes ["2","5"].
        hiddenMantras = filterHidden(hiddenMantras);
        // Keeps at least one mantra visible. Because filterHidden sorts ascending, removing
        // position 0 unhides the lowest index, which is mantra 0.
        if (hiddenMantras.size() == rawResIds.length) {
            // Remove first mantra from hide mantras option if all mantras turn out to be hidden
            hiddenMantras.remove(0);
            // Saves the corrected list so the next start reads a consistent set.
            putStringPref("HIDE_MANTRAS", TextUtils.join(";", hiddenMantras));
        }

        // Set current mantra
        chantIndex = getIntPref("CHANT");
        // An index past the end, such as one saved when more mantras existed, falls back to mantra
        // 0.
        if (chantIndex > rawResIds.length - 1) {
            chantIndex = 0;
            putStringPref("CHANT", "" + 0);
        }
        // If current mantra slot is hidden, then move to next visible mantra
        if (hiddenMantras.contains("" + chantIndex)) {
            // Walks forward with wraparound until an unhidden index is found; the guard above
            // ensures one exists, so the loop ends. With 28 mantras, 27 hidden and 0 visible, it
            // moves from 27 to 0.
            do {
                chantIndex = (chantIndex + 1) % rawResIds.length;
            } while (hiddenMantras.contains("" + chantIndex));
            // Stores the moved index so the next launch starts on it directly.
            putStringPref("CHANT", "" + chantIndex);
        }
        // If Locale is hindi, override shared preference if pref has not been stored
        if (!prefs.contains("HINDI_WORDINGS")) {
            // Only consulted while the user has never stored HINDI_WORDINGS, so an explicit choice
            // is never overridden.
            String localeLang = Locale.getDefault().getLanguage();
            if (localeLang.startsWith("hi"))
                putBoolPref("HINDI_WORDINGS", true);
        }
        // Must be read before the title and subtitle are set below, since both choose their
        // language from it.
        hindiWordings = prefs.getBoolean("HINDI_WORDINGS", false);

        TextView titleBar = (TextView) findViewById(R.id.txtTitle);
        // getCurrentName picks the name in the language chosen above.
        titleBar.setText(getCurrentName());
        ((ImageView) findViewById(R.id.imgOm)).setImageResource(omImageIds[chantIndex]);
        // Sets the subtitle's text, size and visibility for the restored mantra.
        refreshSubtitle();

        infoText = (TextView) findViewById(R.id.txtInfo);
        // Lets the long info text scroll inside its own TextView.
        infoText.setMovementMethod(ScrollingMovementMethod.getInstance());
        refreshButton = findViewById(R.id.imgRefresh);
        // Info overlay toggled by imgInfoClicked and closeInfo.
        infoLayout = findViewById(R.id.layoutInfo);

        // Create the player object from raw asset
        try {
            // releasePlayers skips null entries, so this does nothing while no player exists yet.
            releasePlayers(player);
            // Created but not started; starting waits for the delay and play-state checks below.
            player = MediaPlayer.create(this, rawResIds[chantIndex]);   // Don't play just yet, first apply delay
        } catch (Exception ex) {
            Toast.makeText(this, "Unable to invoke Media Player. Exiting application...", Toast.LENGTH_LONG).show();
            // exitApp sets EXIT_MODE, zeroes the session counts and ends the process.
            exitApp();
        }

        // Apply settings
        fixedChantCount = getIntPref("FIXED_CHANT_COUNT");

        // Chant-bell interval from settings; zero means no chant bell.
        chantBellInterval = getIntPref("RING_BELL_CHANT");
        autoNextCount = getAutoNextCount();
        // If the saved session already reached the limit, say 108 of 108, the session count
        // restarts at zero so playback is not stopped straight away.
        if (fixedChantCount != 0 && fixedChantCount <= totalChants[chantIndex]) {
            // Reset chant count if over limit
            saveChantCount(chantIndex, 0);
        }

        // Per-mantra gap when one is set above zero, otherwise the global gap.
        chantGapMs = getChantGap();

        // Each start plays the track once; what follows a play is left to completionListener.
        player.setLooping(false);
        // Bound to the main thread here, so chant-gap runnables queued on it later run on the UI
        // thread.
        handler = new Handler();
        player.setOnCompletionListener(completionListener);
        // Sleep-timer minutes; zero disables the timer.
        exitMinutes = getIntPref("EXIT_MINUTES");
        // getIntPref returns 0 for a missing or unreadable value, so either part of the delay can
        // be left blank.
        startDelaySecs = getIntPref("START_DELAY") * 60 + getIntPref("START_DELAY_SECS");

        // If Timer / Delay has been set and its a fresh start, reset elapsed seconds to 0
        if (!internalLoad) {
            // Collects the names of active timers for one toast; staying empty means none are
            // active.
            String h = "";
            if (exitMinutes > 0) {
                // A fresh start with a sleep timer counts its seconds from zero again.
                putIntPref("ELAPSED_SECS", 0);
                h = "Sleep Timer";
            }
            if (startDelaySecs > 0) {
                // Same reset for the start delay, so a restart from settings keeps progress while
                // a new launch begins again.
                putIntPref("ELAPSED_SECS", 0);
                if (h.length() == 0)
                    h = "Start Delay";
                else {
                    // With both timers set the toast reads "Note: Sleep Timer and Start Delay
                    // active".
                    h += " and Start Delay";
                }
            }
            if (h.length() > 0)
                showToast("Note: " + h + " active");
        }

        // Seconds form of the sleep timer for comparison with elapsedSecs.
        exitSeconds = exitMinutes * 60;
        // Read after any reset above, so a fresh start with a timer sees 0 while an internal
        // reload keeps its progress.
        elapsedSecs = prefs.getInt("ELAPSED_SECS", 0);

        TextView helpText = (TextView) findViewById(R.id.txtHelp);
        // The help content is an HTML string resource rendered with Html.fromHtml.
        helpText.setText(Html.fromHtml(getString(R.string.help_text)));
        helpText.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Get the notification sounds from app settings, if non-default
        String completionSoundId = prefs.getString("END_NOTE_SOUND", "conch_shell");
        // If using bell as repeat bell, set the repeat bell mode
        repeatBellMode = completionSoundId.equals("repeat_bell");
        // Reset before bell setup; only the interval check below turns it on.
        bellEnabled = false;
        try {
            // prefs.getString throws ClassCastException when the key holds a non-string value; the
            // catch treats that as no bell timer.
            bellInterval = getIntPref("RING_BELL_INTERVAL");
        } catch (Exception e) {
            bellInterval = 0;
        }
        String bellSoundId = prefs.getString("BELL_SOUND", "temple_bell");
        // Create bell object if intervals declared or using as repeat bell
        if (bellInterval != 0 || chantBellInterval != 0 || repeatBellMode) {
            try {
                // getIdentifier turns the stored raw resource name into an id at run time; any
                // exception during creation leaves bellSound null.
                bellSound = MediaPlayer.create(this, getResources().getIdentifier(bellSoundId, "raw", getPackageName()));
                // In pure repeat-bell mode the bell player exists, but interval bells stay off.
                if (bellInterval != 0 || chantBellInterval != 0)
                    bellEnabled = true;
            } catch (Exception e) {
                bellSound = null;
            }
        }
        // Skipped for "no_sound" and in repeat-bell mode, where bellSound plays the ending
        // instead.
        if (!completionSoundId.equals("no_sound") && !repeatBellMode) {
            try {
                completionSound = MediaPlayer.create(this, getResources().getIdentifier(completionSoundId, "raw", getPackageName()));
            } catch (Exception e) {
                completionSound = null;
            }
        }
        // Same view as playButton; its image shows whether pressing it will play or pause.
        ImageView aniView = (ImageView) findViewById(R.id.imgPlay);
        // If last state was "delayed" or "done", then go back to idle
        if (playState == stateDelayed || playState == stateDone)
            playState = stateIdle;

        // Delay not used up yet, e.g. a 150 s delay with 40 s elapsed, so the state becomes
        // delayed with the play icon showing.
        if (startDelaySecs > elapsedSecs) {
            playState = stateDelayed;
            putIntPref("PLAY_STATE", playState);
            aniView.setImageResource(R.drawable.play);
        } else {
            // A restored playing state only swaps the icon here; this method never starts the
            // player in that case.
            if (playState == statePlaying) {
                // If player active, set the menu image to pause
                aniView.setImageResource(R.drawable.pause);
            } else {
                // If not active, set the menu image to flashing play
                playState = statePaused;
                // Any other state becomes paused and is saved, so the stored state matches what
                // the screen shows.
                putIntPref("PLAY_STATE", playState);
                aniView.setImageResource(R.drawable.play);
                // Pulses the play icon between full and 30 % opacity, one second each way,
                // endlessly, until clearAnimation in imgPlayClicked or switchMantra stops it.
                Animation flashAni = new AlphaAnimation(1.0f, 0.3f);
                flashAni.setDuration(1000);
                flashAni.setInterpolator(new LinearInterpolator());
                flashAni.setRepeatCount(Animation.INFINITE);
                flashAni.setRepeatMode(Animation.REVERSE);
                aniView.startAnimation(flashAni);
            }
        }
        // Implementation of swipe next gesture
        gestureDetector = new GestureDetector(this, new GestureListener(this));
        // Touch handling for the main image, built with this activity alongside the gesture
        // detector above.
        omTouchListener = new TouchListener(this);
        findViewById(R.id.imgOm).setOnTouchListener(omTouchListener);

        // List panel that shows the chooser, the sort grid and the hide list in turn.
        listLayout = findViewById(R.id.layoutList);
        mantraList = (ListView) findViewById(R.id.listMantras);
        mantraGrid = (GridView) findViewById(R.id.gridMantras);
        listTypeIcon = (ImageView) findViewById(R.id.imgListType);

        // Loads sorted mantra list
        loadSortOrder();
        // Must follow loadSortOrder and the hidden-list load, because it walks sortedKeys and
        // skips hiddenMantras.
        rebuildVisibleList();

        // Show the upgrade message once after upgrading from an earlier version
        if (!firstLaunch && prefs.getBoolean("NEWVER_2_4", true)) {
            // Upgrade notice for users who already have saved state. On this path neither the
            // ticker nor the noisy receiver is started here; the OK listener receives this
            // activity. The flag is cleared right after on every launch, so the notice shows at
            // most once and never on a first launch.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.alert);
            builder.setTitle("New Version Upgraded!");
            builder.setMessage("New in Version 2.4:\n\n" +
                    "\u2713 Two new Mantras added!\n" +
                    " - Medicine Buddha Mantra\n" +
                    " - Soham Mantra (Breath Meditation)");
            builder.setPositiveButton(getString(android.R.string.ok), new StartTimerListener(this));
            builder.show();
        } else {
            // Start the one second ticker
            ticker = new Timer();
            // First run immediately, then every 1000 ms at a fixed rate.
            ticker.scheduleAtFixedRate(new ProgressTimerTask(this), 0, 1000);
            try {
                noisyReceiver = new NoisyReceiver(this);
                IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
                // ACTION_AUDIO_BECOMING_NOISY is broadcast when audio output is about to switch to
                // the speaker, for example when headphones are unplugged.
                registerReceiver(noisyReceiver, filter);
            } catch (Exception e) {
            }
        }
        // Revert version setting flag
        putBoolPref("NEWVER_2_4", false);

        helpLayout = findViewById(R.id.layoutHelp);

        // Create adapter for user interface menu
        IconMenuAdapter menuAdapter = new IconMenuAdapter(this, menuItems, menuIcons, screenWidth / 24, screenWidth / 24);
        // Container shared by the main menu and the edit menu; only one list is shown in it at a
        // time.
        menuLayout = findViewById(R.id.layoutMenu);
        menuList = (ListView) findViewById(R.id.listMenu);
        // Rows use one twenty-fourth of the screen width for both sizes.
        menuList.setAdapter(menuAdapter);
        // Clicks go to a listener built with this activity; row positions follow the order of
        // menuItems.
        menuList.setOnItemClickListener(new MenuItemClickListener(this));

        // Same adapter type, with one thirty-second of the width as its first size instead of one
        // twenty-fourth.
        IconMenuAdapter editMenuAdapter = new IconMenuAdapter(this, editMenuItems, editMenuIcons, screenWidth / 32, screenWidth / 24);
        editMenuList = (ListView) findViewById(R.id.listEditMenu);
        editMenuList.setAdapter(editMenuAdapter);
        editMenuList.setOnItemClickListener(new ControlItemClickListener(this));

        // Needs screenWidth, which was measured above.
        exitPanel = new ExitDialog(this, prefs, screenWidth, true);
    }

    /**
     * Opens a numeric dialog for the current mantra's own chant gap. The value is stored as text
     * in CHANT_GAP_i, and getChantGap prefers it over the global CHANT_GAP only when it is above
     * zero.
     */
    void showChantGapDialog() {
        // Marks an overlay as open; the dismiss and cancel listeners receive the activity.
        overlayOpen = true;
        // An empty default leaves the field blank when no override exists.
        String chantGap = prefs.getString("CHANT_GAP_" + chantIndex, "");
        EditText input = new EditText(this);
        input.setText(chantGap);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // At most five digits, so the longest gap that can be typed is 99999 ms.
        input.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(5)
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Set Chant Gap");
        builder.setIcon(R.drawable.pause);
        // The message names the current mantra in the current language and states the unit.
        builder.setMessage(Html.fromHtml("<font color='#ffff00'><b>" + getCurrentName() + "</b></font><br>Set Chant Gap (pause after chant) in <font color='#ffff00'>milliseconds</font> for this mantra.<br><br>This setting overrides the PAUSE BETWEEN CHANTS set in Settings."));

        // The same input view is handed to the save listener so it can read the typed value.
        builder.setView(input);
        // Save button
        builder.setPositiveButton("Set Chant Gap", new ChantGapInputListener(this, input));
        // Neutral button resets to factory setting
        builder.setNeutralButton("Reset", new ChantGapClearListener(this));
        // Both the Cancel button and a back-press cancel are handled by listeners given the
        // activity.
        builder.setNegativeButton("Cancel", new DismissDialogListener(this)).setOnCancelListener(new CancelActivityListener(this));

        builder.show();
    }

    /**
     * Same pattern for the per-mantra auto-next count stored as text in AUTO_NEXT_i, with the
     * track length and its chants per minute shown as a guide.
     */
    void showAutoNextDialog() {
        overlayOpen = true;
        // This local shadows the autoNextCount field; it only seeds the input text.
        String autoNextCount = prefs.getString("AUTO_NEXT_" + chantIndex, "");
        EditText input = new EditText(this);
        input.setText(autoNextCount);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // At most four digits, so up to 9999 chants.
        input.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(4)
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Set Auto Next Count");
        builder.setIcon(R.drawable.next);
        int mantraDuration = mantraDurations[chantIndex];
        // Chants per minute is 60000 divided by the track length in milliseconds; for the first
        // mantra 60000 / 6325 ≈ 9.49, shown by "#.##" with at most two decimals.
        DecimalFormat mantraDf = new DecimalFormat("#.##");
        builder.setMessage(Html.fromHtml("<font color='#ffff00'><b>" + getCurrentName() + "</b></font><br>Auto change to next mantra after fixed number of chants. Enter zero to disable.<br><br>This setting overrides the AUTO NEXT MANTRA set in Settings.<br><br>Mantra Duration: " + mantraDurations[chantIndex] + "ms (" + mantraDf.format(60000.0 / mantraDuration) + " chants/min)"));

        builder.setView(input);
        // Save button
        builder.setPositiveButton("Set Auto Next", new SaveAutoNextListener(this, input));
        // Neutral button resets to factory setting
        builder.setNeutralButton("Reset", new ClearAutoNextListener(this));
        // Cancel and back both go through listeners that receive the activity.
        builder.setNegativeButton("Cancel", new DismissDialogListener(this)).setOnCancelListener(new CancelActivityListener(this));

        builder.show();
    }

    /**
     * An empty, zero or unreadable CHANT_GAP_i yields 0 through getIntPref and falls back to
     * CHANT_GAP; with CHANT_GAP_3 empty and CHANT_GAP "2000", mantra 3 gets 2000.
     */
    int getChantGap() {
        int chantGap = getIntPref("CHANT_GAP_" + chantIndex);
        if (chantGap <= 0)
            chantGap = getIntPref("CHANT_GAP");
        return chantGap;
    }

    /**
     * Same fallback: AUTO_NEXT_i wins only when above zero, otherwise the global AUTO_NEXT
     * applies, where 0 means disabled.
     */
    int getAutoNextCount() {
        int autoNextCount = getIntPref("AUTO_NEXT_" + chantIndex);
        if (autoNextCount <= 0)
            autoNextCount = getIntPref("AUTO_NEXT");
        return autoNextCount;
    }

    /**
     * Turns the saved comma list into sortedKeys holding every mantra index exactly once: valid
     * unseen entries keep their saved order, anything else is dropped, and indexes the list lacked
     * are appended in ascending order.
     */
    void loadSortOrder() {
        String list = prefs.getString("SORTED_LIST", "");
        sortedKeys = new ArrayList();
        // With nothing saved the order is plain index order, and nothing is written back.
        if (list.equals("")) {
            for (int i = 0; i < mantraNames.length; i++) sortedKeys.add("" + i);
            return;
        }
        // Load sorted list
        String keys[] = list.split(",");
        ArrayList missingList = new ArrayList();
        // Starts with every index; each accepted key is crossed off, so what remains is what the
        // saved list lacked.
        for (int x = 0; x < mantraNames.length; x++) missingList.add("" + x);
        int id;
        for (int i = 0; i < keys.length; i++) {
            id = -1;
            try {
                // A non-numeric key leaves id at -1 and is skipped below.
                id = Integer.parseInt(keys[i]);
            } catch (Exception e) {
            }
            // With 28 mantras, "3,x,3,99,0" keeps 3 and 0, drops "x", the repeated 3 and 99, and
            // then gets 1, 2 and 4 to 27 appended.
            if (id >= 0 && id < mantraNames.length && !sortedKeys.contains("" + id)) {
                sortedKeys.add("" + id);
                // The string argument selects remove(Object), removing the value rather than a
                // position.
                missingList.remove("" + id);
            }
        }
        // Append missing keys
        sortedKeys.addAll(missingList);
        // Save
        list = TextUtils.join(",", sortedKeys);
        // Writes the normalised list back so later reads match sortedKeys.
        putStringPref("SORTED_LIST", list);
    }

    /**
     * Names in display order, in the current language, one slot per key with hidden mantras
     * included.
     */
    String[] getSortedNames() {
        String names[] = new String[sortedKeys.size()];
        for (int i = 0; i < sortedKeys.size(); i++) {
            // get the name id from key
            int id = Integer.parseInt((String) sortedKeys.get(i));
            names[i] = hindiWordings ? mantraNamesHi[id] : mantraNames[id];
        }
        return names;
    }

    /**
     * Icons in display order, matching getSortedNames slot by slot.
     */
    int[] getSortedIcons() {
        int icons[] = new int[sortedKeys.size()];
        for (int i = 0; i < sortedKeys.size(); i++) {
            // get the name id from key
            int id = Integer.parseInt((String) sortedKeys.get(i));
            icons[i] = iconIds[id];
        }
        return icons;
    }

    /**
     * Shows every mantra, hidden ones included, as a draggable 5-column grid;
     * GridDragTouchListener handles the drags and the save icon stores the resulting order.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void startSortMode() {
        listTitle.setText("Sort Mantras");
        sortingMode = true;
        mantraGrid.setNumColumns(5);
        // show icons in a 5 column grid
        mantraGrid.setAdapter(new IconGridAdapter(this, getSortedNames(), getSortedIcons(), screenWidth / 5, 0, true));
        // Removes the choose-mantra click handler so a tap in sort mode does not switch mantras.
        mantraGrid.setOnItemClickListener(null);
        // Reuses the hidden-count label as the instruction line for sorting.
        warningText.setText("Drag an icon over another to sort");
        warningText.setVisibility(View.VISIBLE);

        mantraGrid.setOnTouchListener(new GridDragTouchListener(this));

        mantraGrid.setVisibility(View.VISIBLE);
        mantraList.setVisibility(View.GONE);
        listTypeIcon.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.VISIBLE);

        // The save icon is shown and the list-type toggle hidden while sorting.
        showViews(R.id.imgSaveSort);
        hideViews(R.id.imgListType);
    }

    /**
     * Reads the reordered icon ids from the grid adapter and saves them as mantra indexes; icons
     * of mantras 4, 0, 1 become "4,0,1".
     */
    public void imgSaveSortClicked(View v) {
        // Save the sorted order to preferences
        int[] sortedIcons = ((IconGridAdapter) mantraGrid.getAdapter()).getIcons();
        String sortedIconStrings[] = new String[sortedIcons.length];
        for (int i = 0; i < sortedIcons.length; i++) {
            // indexOfIcon returns -1 for an unknown id; loadSortOrder discards such an entry and
            // appends the index it lacked.
            sortedIconStrings[i] = "" + indexOfIcon(sortedIcons[i]);
        }
        String sortedIconsList = TextUtils.join(",", sortedIconStrings);
        putStringPref("SORTED_LIST", sortedIconsList);
        // Now reload sort order and close panels
        loadSortOrder();
        rebuildVisibleList();
        closeAllPanels();
    }

    /**
     * Linear search over iconIds where the first match wins; returns -1 when the id is absent.
     */
    int indexOfIcon(int iconId) {
        for (int i = 0; i < iconIds.length; i++)
            if (iconId == iconIds[i])
                return i;
        return -1;
    }

    /**
     * Three states from one boolean key: a missing key is UNSET, true is MINIMIZED and false is
     * MAXIMIZED, so a per-mantra choice can be told apart from the global default.
     */
    WindowState getMinimizeState(int mantraIndex) {
        String prefName = "MINIMIZE_" + mantraIndex;
        if (!prefs.contains(prefName))
            return WindowState.UNSET;
        else
            return prefs.getBoolean(prefName, false) ? WindowState.MINIMIZED : WindowState.MAXIMIZED;
    }

    /**
     * MINIMIZED is hidden and MAXIMIZED is shown; UNSET follows SUBTITLE_ON (default true) and is
     * hidden only when that setting is false.
     */
    boolean isSubtitleHidden(int mantraIndex) {
        boolean hiddenFlag = false;
        WindowState minimizeState = getMinimizeState(mantraIndex);
        boolean defaultMinimizeState = prefs.getBoolean("SUBTITLE_ON", true);
        if (minimizeState == WindowState.UNSET) {
            // If subtitle is off by default, then subtitle hidden
            if (!defaultMinimizeState)
                hiddenFlag = true;
        } else if (minimizeState == WindowState.MINIMIZED)
            hiddenFlag = true;
        return hiddenFlag;
    }

    /**
     * UNSET removes the key so the mantra follows the global default again; the other states store
     * a boolean.
     */
    void setMinimizeState(int mantraIndex, WindowState state) {
        String prefName = "MINIMIZE_" + mantraIndex;
        if (state == WindowState.UNSET) {
            // Commits the removal at once.
            prefs.edit().remove(prefName).commit();

        } else
            putBoolPref(prefName, state == WindowState.MINIMIZED);
    }

    /**
     * Each id must exist in the current layout, since findViewById would return null and
     * setVisibility would then throw.
     */
    void hideViews(int... viewIds) {
        for (int viewId : viewIds) {
            View view = findViewById(viewId);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same contract as hideViews: every id must resolve to a view in this layout.
     */
    void showViews(int... viewIds) {
        for (int viewId : viewIds) {
            View view = findViewById(viewId);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the subtitle's text and size for chantIndex, then shows or hides it through
     * isSubtitleHidden; call it after chantIndex or hindiWordings changes.
     */
    void refreshSubtitle() {
        int screenDiv8Width = screenWidth / 8;
        TextView subtitle = (TextView) findViewById(R.id.txtSubtitle);

        if (hindiWordings) {
            // Hindi text is half the eighth-width unit and English a third: 67 px versus 45 px on
            // a 1080 px wide screen.
            sizeViews(0, 0, (screenDiv8Width / 2), R.id.txtSubtitle);
            // If Hindi, then override the subtitles
            subtitle.setText(subtitlesHi[chantIndex].replace("<br>", "\n"));
        } else {
            sizeViews(0, 0, (screenDiv8Width / 3), R.id.txtSubtitle);
            // English entries already use "\n" breaks, so they are set unchanged.
            subtitle.setText(subtitlesEn[chantIndex]);
        }
        // Visibility is decided per mantra every time, so switching mantras can show or hide the
        // subtitle.
        if (isSubtitleHidden(chantIndex)) {
            hideViews(R.id.txtSubtitle);
        } else {
            showViews(R.id.txtSubtitle);
        }
    }

    /**
     * Toggles and stores a per-mantra override; after the first tap this mantra no longer follows
     * SUBTITLE_ON until clearMinimizeFlags runs.
     */
    public void imgSubtitleClicked(View view) {
        if (isSubtitleHidden(chantIndex)) {
            setMinimizeState(chantIndex, WindowState.MAXIMIZED);
            refreshSubtitle();
        } else {
            setMinimizeState(chantIndex, WindowState.MINIMIZED);
            refreshSubtitle();
        }
    }

    /**
     * Removes every per-mantra override in one commit, putting all mantras back on the SUBTITLE_ON
     * default; static so it works without an instance once prefs is set.
     */
    static void clearMinimizeFlags() {
        SharedPreferences.Editor e = prefs.edit();
        for (int x = 0; x < rawResIds.length; x++) {
            e.remove("MINIMIZE_" + x);
        }
        e.commit();
    }

    /**
     * Lets the user overwrite the lifetime TOTAL_ count of the current mantra; the field starts
     * with the current total and accepts up to six digits, so at most 999999.
     */
    public void txtTotalCountResetClicked(View view) {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(6)
        });
        input.setText("" + getTotalChantCount());
        // The mantra name in the message is always English; the set and reset listeners receive
        // the activity and the input.
        new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle("Reset Total Chant Count").setMessage(Html.fromHtml("Enter the value to reset the total chant counter for <i>" + mantraNames[chantIndex] + "</i> to:")).setView(input).setPositiveButton(Html.fromHtml("<b>Set Count</b>"), new SaveTotalCountListener(this, input)).setNeutralButton("Reset to Zero", new ResetTotalCountListener(this)).setNegativeButton("Cancel", null).show();
    }

    /**
     * Fits the mantra image into the space left above the controls, keeping the given aspect
     * ratio; onCreate passes 1,1, a square.
     */
    void setOmImageSize(int origImageWidth, int origImageHeight) {
        Double imgHeight, imgWidth;
        // Space left after reserving three eighths of the width for controls: 1920 − 405 = 1515 px
        // on a 1080 × 1920 screen.
        double heightPixelsAvail = screenHeight - (screenWidth * 3 / 8);
        double screenWidthFactor = screenWidth;
        double screenHeightFactor = (double) origImageHeight * screenWidthFactor / (double) origImageWidth;
        // if screen fits in x, then shrink in y to fit, else shrink to fit in x
        if ((heightPixelsAvail / screenWidthFactor) > ((double) origImageHeight / (double) origImageWidth)) {
            imgWidth = screenWidthFactor;
            imgHeight = screenHeightFactor;
        } else {
            // Otherwise height limits it: an 800 × 1000 screen leaves 700 px, ratio 0.875 < 1, so
            // the image becomes 700 × 700.
            imgHeight = heightPixelsAvail;
            imgWidth = heightPixelsAvail * (double) origImageWidth / (double) origImageHeight;
        }
        // intValue truncates the fractional pixels.
        sizeViewById(R.id.imgOm, imgWidth.intValue(), imgHeight.intValue(), 0);
    }

    /**
     * Adds one track's chants to today's statistics and to the lifetime TOTAL_i counter, then
     * shows the new total; the session array totalChants is not touched here.
     */
    void incrementChantCount() {
        updateDailyStats();
        String prefName = "TOTAL_" + chantIndex;
        // A missing TOTAL_ key starts from the session count.
        int total = prefs.getInt(prefName, totalChants[chantIndex]);
        // Uses the per-track increment: with TOTAL_5 at 100 and an increment of 4 for index 5, the
        // new total is 104.
        total += chantIncrements[chantIndex];
        putIntPref(prefName, total);
        totalCountText.setText("Total Chant Count: " + getTotalChantCount());
    }

    /**
     * Same fallback as incrementChantCount, so both always agree on the current total.
     */
    int getTotalChantCount() {
        String prefName = "TOTAL_" + chantIndex;
        return prefs.getInt(prefName, totalChants[chantIndex]);
    }

    /**
     * Fills visibleNames, visibleIcons and positionToMantra with the unhidden mantras in sort
     * order. The array sizes assume hiddenMantras holds only distinct valid indexes, which
     * filterHidden ensures.
     */
    void rebuildVisibleList() {
        visibleNames = new String[mantraNames.length - hiddenMantras.size()];
        visibleIcons = new int[mantraNames.length - hiddenMantras.size()];
        // Cleared so positions left from an earlier, longer list do not survive.
        positionToMantra.clear();
        int x = 0;
        // With 28 mantras and 2 hidden there are 26 slots; positions 0 to 25 map to indexes in
        // sortedKeys order, skipping the hidden two.
        for (int i = 0; i < sortedKeys.size(); i++) {
            int id = Integer.parseInt((String) sortedKeys.get(i));
            if (!hiddenMantras.contains("" + id)) {
                visibleNames[x] = hindiWordings ? mantraNamesHi[id] : mantraNames[id];
                visibleIcons[x] = iconIds[id];
                positionToMantra.put(x, id);
                x++;
            }
        }
    }

    /**
     * Flips the stored view mode and redraws the list in the new mode.
     */
    public void imgListTypeClicked(View view) {
        putBoolPref("IS_GRID_VIEW", !isGridView());
        showMantraList();
    }

    /**
     * Shows the icon of the mode the button switches to, not the current one.
     */
    void updateListTypeIcon() {
        listTypeIcon.setImageResource(isGridView() ? R.drawable.listview : R.drawable.gridview);
    }

    /**
     * Grid view is the default when never set.
     */
    boolean isGridView() {
        return prefs.getBoolean("IS_GRID_VIEW", true);
    }

    /**
     * Keeps only strings equal to a valid index, once each and in ascending order; an empty input
     * is returned as the same object, not a copy.
     */
    static ArrayList filterHidden(ArrayList allMantras) {
        // Given bunch of indexes (as strings), return only valid hidden category indexes
        ArrayList validList = new ArrayList();
        if (allMantras.isEmpty())
            return allMantras;

        // Iterating the index range rather than the input gives the ascending order and drops
        // duplicates and junk.
        for (int i = 0; i < mantraNames.length; i++) {
            if (allMantras.contains("" + i))
                validList.add("" + i);
        }
        return validList;
    }

    // Sets the hidden mantras for current visibility flags
    static void hideMantras(ArrayList mantraIds) {
        // Clears the old list object, after which the field is bound to the new list from
        // filterHidden.
        hiddenMantras.clear();
        hiddenMantras = filterHidden(mantraIds);
        putStringPref("HIDE_MANTRAS", TextUtils.join(";", hiddenMantras));
        // false keeps the label visible even when nothing is hidden.
        updateHiddenLabel(warningText, false);
        restartOnClose = true;
    }

    /**
     * Rings the ending sound; pendingBell true means the app should exit after it. Every failing
     * or missing-sound path calls exitAfterBell so the exit still happens.
     */
    void playBell(boolean pendingBell) {
        if (repeatBellMode) {
            if (bellSound != null) {
                try {
                    // Number of rings from settings; zero falls back to seven.
                    repeatBellTotal = getIntPref("REPEAT_BELL_COUNT");
                    if (repeatBellTotal == 0)
                        repeatBellTotal = 7;
                    // A single ring plays with no completion listener attached.
                    if (repeatBellTotal == 1)
                        bellSound.start();
                    else {
                        // The count restarts on each call; it starts at one when the chant was
                        // already introduced by a repeat bell, so that ring counts toward the
                        // total.
                        repeatBellsPlayed = 0;
                        if (repeatBellActive)
                            repeatBellsPlayed++;
                        // RepeatBellListener receives the activity and the pending flag to handle
                        // the rings after the first.
                        bellSound.setOnCompletionListener(new RepeatBellListener(this, pendingBell));
                        bellSound.start();
                    }
                } catch (Exception e) {
                    if (pendingBell) {
                        exitAfterBell();
                    }
                }
            } else if (pendingBell)
                exitAfterBell();
        } else {
            if (completionSound != null) {
                try {
                    // Only the final ending bell gets StopOnCompletionListener; other rings just
                    // play.
                    if (pendingBell) {
                        // If pending bell (ending bell) then exit when bell rings
                        completionSound.setOnCompletionListener(new StopOnCompletionListener(this));
                    }
                    // Plays the ending sound chosen in settings.
                    completionSound.start();
                } catch (Exception ex) {
                    if (pendingBell) {
                        exitAfterBell();
                    }
                }
            } else if (pendingBell)
                exitAfterBell();
        }
    }

    /**
     * Shows the exit message, then runs ExitAppRunnable 3 seconds later. new Handler() binds to
     * the calling thread's Looper, so this must be called from a thread that has one, such as the
     * UI thread.
     */
    void exitAfterBell() {
        showToast("Meditation complete.\nExiting application...");
        new Handler().postDelayed(new ExitAppRunnable(this), 3000);
    }

    /**
     * Decides what happens after a chant: a pending end bell rings and exits; otherwise, only when
     * paused or in a chant gap, it either stops at the fixed count or resumes playback.
     */
    void checkChantLimit() {
        if (exitBellPending) {
            playBell(true);
        } else if (playState == statePaused || playState == stateChantGap) {
            // A limit of 108 with 108 session chants stops; a limit of 0 never stops.
            if (fixedChantCount > 0 && totalChants[chantIndex] >= fixedChantCount) {
                // Clear any pending chant gap callbacks
                if (playState == stateChantGap)
                    handler.removeCallbacksAndMessages(null);
                // State, icon and player are changed together so the screen matches playback.
                playState = statePaused;
                playButton.setImageResource(R.drawable.play);
                player.pause();
                timeText.setText("Meditation Complete.");
                // Rings the ending sound without exiting.
                playBell(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.drawable.alert);
                builder.setTitle("Fixed Chant Count\nLimit Reached!");
                builder.setCancelable(true);
                // The message reports the reached count taken from the session array.
                builder.setMessage("Chant count limit of " + totalChants[chantIndex] + " chants reached. The limit can be changed in settings");
                builder.setPositiveButton(getString(android.R.string.ok), new DismissListener(this));
                builder.show();
                // With a sleep timer set the state becomes done, which onCreate later turns back
                // into idle.
                if (exitMinutes > 0) {
                    playState = stateDone;
                }
            } else {
                // Below the limit playback simply starts again.
                resumePlayback();
            }
        }
    }

    /**
     * Reads a numeric setting stored as text. A missing key yields "0", and empty or non-numeric
     * text yields 0, so "15" gives 15 and "abc" gives 0.
     */
    int getIntPref(String prefId) {
        int val = 0;
        String s = prefs.getString(prefId, "0");
        if (!s.equals("")) {
            try {
                val = Integer.parseInt(s);
            } catch (Exception e) {
            }
        }
        return val;
    }

    public void btnTranslateClicked(View view) {
        // The query carries the mantra index, the clicked view's tag and y or n for Hindi wording,
        // so every button that calls this needs a tag.
        String url = "http://mantra-info.example/ominfo/?id=" + chantIndex + "&tr=" + view.getTag().toString() + "&sh=" + (hindiWordings ? "y" : "n");

        try {
            // A missing browser or any other failure ends in a toast instead of a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showToast("Unable to connect to Internet");
        }
    }

    /**
     * Hides the info overlay and clears the overlay flag.
     */
    public void closeInfo(View view) {
        overlayOpen = false;
        infoLayout.setVisibility(View.GONE);
    }

    /**
     * Prompts when sorting is not active; otherwise hides the list, restarting the activity if
     * hideMantras changed the hidden set.
     */
    public void closeList(View v) {
        if (!sortingMode)
            promptSaveSort();
        else {
            listLayout.setVisibility(View.GONE);
            if (restartOnClose) {
                // restart to recreate the lists properly
                restartOnClose = false;
                // restartActivity marks the reload as internal, so timers and volume are not
                // reset.
                restartActivity(OmActivity.class);
            }
        }
    }

    /**
     * Starts the current player and records the playing state; if start throws, the player is
     * rebuilt from the track and left idle so the next press starts cleanly.
     */
    void resumePlayback() {
        try {
            player.start();
            playState = statePlaying;
            putIntPref("PLAY_STATE", playState);
            playButton.setImageResource(R.drawable.pause);
        } catch (Exception e) {
            // Reset player, if it goes flaky
            try {
                player.release();
                // A fresh player for the same track, with the completion listener attached again.
                player = MediaPlayer.create(this, rawResIds[chantIndex]);
                player.setOnCompletionListener(completionListener);
                playState = stateIdle;
                putIntPref("PLAY_STATE", playState);
                // Icon back to play to match the idle state.
                playButton.setImageResource(R.drawable.play);

            } catch (Exception e2) {
            }
        }
    }

    /**
     * Stops, resets and releases each non-null player; every step has its own try so a failing
     * stop still lets release run. Callers must not use an instance after passing it here.
     */
    static void releasePlayers(MediaPlayer... players) {
        for (MediaPlayer player : players) {
            if (player != null) {
                try {
                    if (player.isPlaying())
                        player.stop();
                } catch (Exception e) {
                }
                try {
                    player.reset();
                    player.release();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Applies a new chantIndex: reloads the per-mantra gap and auto-next values, subtitle, title
     * and image, builds a new player and keeps playing if it was playing. Callers set chantIndex
     * and stop the ticker first, because a new ticker is started at the end.
     */
    void switchMantra() {
        // A mantra change cancels any restart pending from the hide list.
        restartOnClose = false;
        chantGapMs = getChantGap();
        autoNextCount = getAutoNextCount();

        refreshSubtitle();
        releasePlayers(player);
        // The old player was released just above, so the completion listener must be reattached to
        // this one.
        player = MediaPlayer.create(this, rawResIds[chantIndex]);
        player.setOnCompletionListener(completionListener);

        TextView titleBar = (TextView) findViewById(R.id.txtTitle);
        titleBar.setText(getCurrentName());

        ((ImageView) findViewById(R.id.imgOm)).setImageResource(omImageIds[chantIndex]);
        ImageView aniView = (ImageView) findViewById(R.id.imgPlay);
        // Stops the flashing play icon started in onCreate.
        aniView.clearAnimation();

        if (playState == statePlaying) {
            // Switching while playing skips whatever is left of the start delay.
            if (elapsedSecs < startDelaySecs) {
                elapsedSecs = startDelaySecs;
                putIntPref("ELAPSED_SECS", elapsedSecs);
            }
            aniView.setImageResource(R.drawable.pause);
            player.start();
        } else {
            aniView.setImageResource(R.drawable.play);
        }

        // Replaces the ticker the caller cancelled.
        ticker = new Timer();
        ticker.scheduleAtFixedRate(new ProgressTimerTask(this), 0, 1000);
    }

    /**
     * Picks the name in the current language.
     */
    String getCurrentName() {
        return hindiWordings ? mantraNamesHi[chantIndex] : mantraNames[chantIndex];
    }

    /**
     * Fills and shows the info overlay for the current mantra; in Hindi mode the Hindi subtitle is
     * put in front of the English info HTML.
     */
    public void imgInfoClicked(View view) {
        overlayOpen = true;
        totalCountText.setText("Total Chant Count: " + getTotalChantCount());
        ((TextView) findViewById(R.id.txtInfoMantraTitle)).setText(mantraNames[chantIndex]);
        String full = infoHtml[chantIndex];
        // Reads the preference directly; it normally matches hindiWordings.
        if (prefs.getBoolean("HINDI_WORDINGS", false)) {
            full = colorOpen + subtitlesHi[chantIndex] + colorClose + full;
        }
        // Renders the combined HTML; the Hindi part already uses "<br>" breaks.
        infoText.setText(Html.fromHtml(full));
        ((ImageView) findViewById(R.id.imgInfoIcon)).setImageResource(iconIds[chantIndex]);

        infoLayout.setVisibility(View.VISIBLE);
        // Each opening starts at the top of the text.
        infoText.scrollTo(0, 0);
    }

    /**
     * Session count for one mantra; zero when never saved.
     */
    int getSavedChantCount(int mantraId) {
        return prefs.getInt("CHANT_COUNT_" + mantraId, 0);
    }

    /**
     * Writes preference and memory together so totalChants and CHANT_COUNT_ stay equal.
     */
    void saveChantCount(int mantraId, int count) {
        putIntPref("CHANT_COUNT_" + mantraId, count);
        totalChants[mantraId] = count;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The hardware menu key opens the custom menu panel instead of a system menu.
        imgMenuClicked(null);
        return true;
    }

    /**
     * Closes every overlay; closeList applies its own check, so unsaved sort changes still prompt.
     */
    void closeAllPanels() {
        closeHelp(null);
        closeInfo(null);
        closeList(null);
        closeMenu(null);
    }

    @Override
    protected void onDestroy() {
        // The ticker stops first so its task cannot touch the players released below.
        stopTicker();
        try {
            // Fails when the receiver was never registered, as on the upgrade-dialog path; the
            // failure is ignored.
            unregisterReceiver(noisyReceiver);
        } catch (Exception e) {
        }
        try {
            audioManager.abandonAudioFocus(focusListener);
        } catch (Exception e) {
        }
        // Releases all three players; null ones are skipped.
        releasePlayers(player, completionSound, bellSound);
        super.onDestroy();
    }

    /**
     * Every call commits at once and synchronously, so the value is stored before returning;
     * static so helper classes can use it once prefs is set.
     */
    static void putIntPref(String prefName, int prefValue) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(prefName, prefValue);
        edit.commit();
    }

    /**
     * Same single-key synchronous commit for a boolean.
     */
    static void putBoolPref(String prefName, Boolean prefValue) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(prefName, prefValue);
        edit.commit();
    }

    /**
     * Same single-key synchronous commit for text, the format getIntPref expects for numeric
     * settings.
     */
    static void putStringPref(String prefName, String prefValue) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(prefName, prefValue);
        edit.commit();
    }

    /**
     * Rings the interval bell only when enabled; any failure is ignored so playback continues.
     */
    void playChantBell() {
        try {
            if (bellEnabled && bellSound != null)
                bellSound.start();
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EXIT_MODE true, or absent since the default is true, finishes the activity and ends the
        // process; exitApp sets it just before exiting.
        if (prefs.getBoolean("EXIT_MODE", true)) {
            super.finish();
            finish();
            System.exit(0);
        }
    }

    /**
     * Ends the app: sets EXIT_MODE, zeroes each session CHANT_COUNT_i while the lifetime TOTAL_i
     * values stay, commits, then terminates the process with System.exit.
     */
    void exitApp() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("EXIT_MODE", true);
        for (int i = 0; i < rawResIds.length; i++)
            editor.putInt("CHANT_COUNT_" + i, 0);
        // All of the above go out in one commit before the process ends.
        editor.commit();
        super.finish();
        finish();
        System.exit(0);
    }

    void openPreferences() {
        Intent intent = new Intent(getApplicationContext(), PreferencesActivity.class);
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(intent, 100);
    }

    /**
     * Hides both menus and their shared container together.
     */
    public void closeMenu(View view) {
        overlayOpen = false;
        hideViews(R.id.listMenu, R.id.listEditMenu, R.id.layoutMenu);
    }

    /**
     * Shows the main menu, hides the edit menu, and grows the panel from its right edge over 200
     * ms.
     */
    public void imgMenuClicked(View view) {
        hideViews(R.id.listEditMenu);
        showViews(R.id.listMenu, R.id.layoutMenu);
        scaleInView(menuLayout, 200);
    }

    /**
     * Tapping the title opens the mantra chooser.
     */
    public void txtTitleClicked(View view) {
        showMantraList();
    }

    /**
     * Wraps linkText in an anchor coloured #ffcc66 between s1 and s2, for rendering with
     * Html.fromHtml.
     */
    String buildLink(String s1, String linkText, String url, String s2) {
        return s1 + "<font color='#ffcc66'><a href='" + url + "'>" + linkText + "</a></font>" + s2;
    }

    /**
     * Reached when back is pressed with nothing open; the exit dialog shows the message, and its
     * confirm listener receives the activity.
     */
    void showFreeVersionBanner() {
        String adText = buildLink("Also checkout the ", "Free Regular Version", getStringRes(R.string.om_url), " with ability to Add/Edit Mantras and to generate Meditation Reports.");
        exitPanel.setMessage(Html.fromHtml(adText));
        exitPanel.setPositiveListener(new ExitConfirmListener(this));
        exitPanel.showExitDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from settings restarts; the state is saved and the ticker
        // stopped first so the new instance resumes without a stray timer.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            putIntPref("PLAY_STATE", playState);
            stopTicker();
            restartActivity(OmActivity.class);
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Restarts the given activity while flagging the next onCreate as internal, which skips the
     * start volume, the timer reset and the timer toast.
     */
    void restartActivity(Class newActivity) {
        // Pass internal param to specify this is a resume, not a fresh load
        putBoolPref("INTERNAL_LOAD", true);
        // Block touches while the activity restarts
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Intent intent = new Intent(getApplicationContext(), newActivity);
        // Uses the same fade animations as a normal start.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        finish();
        // finish comes first, so the new instance replaces this one instead of stacking on it.
        startActivity(intent);
    }

    /**
     * Shows a summary of all time settings; the buttons reset the session, clear chants only, or
     * dismiss, each through a listener that receives the activity.
     */
    public void imgRefreshClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.refresh);
        builder.setTitle(getStringRes(R.string.time_title));
        builder.setCancelable(true);
        // The delay is shown as minutes, a dot and padded seconds, so 65 s reads "Start after
        // 1.05" followed by minsSuffix.
        builder.setMessage(Html.fromHtml("<b>Current Time Settings</b><br>" + (startDelaySecs == 0 ? "No start delay" : "Start after " + startDelaySecs / 60 + "." + (startDelaySecs % 60 < 10 ? "0" : "") + (startDelaySecs % 60) + minsSuffix) + "<br>" + (exitMinutes == 0 ? "No auto exit time set" : "Auto exit after " + exitMinutes + minsSuffix) + "<br>" + (bellInterval == 0 ? "Bell timer inactive" : "Ring bell every " + bellInterval + minsSuffix) + "<br>" + (chantBellInterval == 0 ? "Chant bell inactive" : "Ring bell every " + chantBellInterval + " chants") + "<br>" + (fixedChantCount == 0 ? "No stop chant count set" : "Stop after " + fixedChantCount + " chants") + "<br>" + (chantGapMs == 0 ? "No chant gap set" : "Pause " + chantGapMs + " msecs after chant") + "<br><br>" + getStringRes(R.string.time_message)));

        builder.setPositiveButton(getStringRes(R.string.time_yes), new ResetSessionListener(this));
        builder.setNeutralButton(getStringRes(R.string.time_chant_only), new ClearChantListener(this));
        builder.setNegativeButton(getStringRes(R.string.time_no), new DismissListener(this));
        builder.setOnCancelListener(new NoOpCancelListener(this));
        builder.show();
    }

    /**
     * Argument-order adapter onto sizeViews for a single id.
     */
    void sizeViewById(int viewId, int width, int height, int textSizePixels) {
        sizeViews(width, height, textSizePixels, viewId);
    }

    /**
     * A value of zero or less leaves that dimension or the text size unchanged; the view must
     * already carry layout params.
     */
    void sizeView(View v, int width, int height, int textSizePixels) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (width > 0) params.width = width;
        if (height > 0) params.height = height;
        v.setLayoutParams(params);
        if (textSizePixels > 0) setTextSizeOf(v, textSizePixels);
    }

    /**
     * Applies the same size to each listed view.
     */
    void sizeViews(int width, int height, int textSizePixels, int... viewIds) {
        for (int viewId : viewIds) {
            sizeView(findViewById(viewId), width, height, textSizePixels);
        }
    }

    /**
     * Sets the text size in raw pixels, so sizes computed from the screen width are used without
     * density scaling.
     */
    static void setTextSizeOf(View v, int textSizePixels) {
        if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
        else if (v instanceof Button) ((Button) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
        else if (v instanceof EditText) ((EditText) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
        else if (v instanceof AutoCompleteTextView) ((AutoCompleteTextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
        else if (v instanceof CheckBox) ((CheckBox) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
    }

    /**
     * Grows the view horizontally from zero to full width, pivoting on its right edge and vertical
     * centre.
     */
    void scaleInView(View layout, int millis) {
        Animation anim = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(millis);
        layout.startAnimation(anim);
    }

    /**
     * Keeps the width and grows the height from zero, pivoting at the top-left corner, so the view
     * unfolds downward.
     */
    void scaleOutView(View layout, int millis) {
        Animation anim = new ScaleAnimation(1f, 1f, 0f, 1f, 0f, 0f);
        anim.setDuration(millis);
        layout.startAnimation(anim);
    }

    /**
     * Formats seconds as minutes, a dot and two-digit seconds plus the unit; 125 gives "2.05"
     * followed by minsSuffix, and negative input shows as zero.
     */
    String formatTime(int elapsedSeconds) {
        if (elapsedSeconds < 0) elapsedSeconds = 0;
        int seconds = elapsedSeconds % 60;
        int minutes = elapsedSeconds / 60;
        return minutes + "." + (seconds < 10 ? "0" : "") + seconds + minsSuffix;
    }

    /**
     * Cancels and forgets the timer, so a second call does nothing.
     */
    void stopTicker() {
        if (ticker != null) {
            ticker.cancel();
            ticker = null;
        }
    }

    /**
     * Shows help scrolled back to the top.
     */
    void showHelp() {
        helpLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.txtHelp).scrollTo(0, 0);
    }

    public void closeHelp(View view) {
        helpLayout.setVisibility(View.GONE);
    }

    /**
     * Toggles the edit menu; closing goes through closeMenu so both lists and the container are
     * hidden.
     */
    public void imgEditClicked(View view) {
        if (isVisible(editMenuList)) {
            closeMenu(null);
        } else
            showEditMenu();
    }

    /**
     * Shows the edit list in the shared container with the main list hidden, unfolding downward
     * over 200 ms.
     */
    void showEditMenu() {
        overlayOpen = true;
        hideViews(R.id.listMenu);
        showViews(R.id.listEditMenu, R.id.layoutMenu);
        scaleOutView(editMenuList, 200);
    }

    /**
     * Shares a plain-text message containing the share URL resource through the system chooser.
     */
    void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Om: The Eternal Sound of the Universe");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Checkout this easy to use Meditation Chanter. You can download it at:\n" + getStringRes(R.string.share_url));
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, "Tell your friends about OM!\nShare via..."));
    }

    String getStringRes(int resId) {
        // Looks up a string resource through this activity's resources.
        return getResources().getString(resId);
    }

    /**
     * Moves to the next visible mantra with wraparound: with 26 visible and the current at
     * position 25, (25 + 1) % 26 gives 0.
     */
    public void imgNextClicked(View view) {
        stopTicker();
        int p = findCurrentPosition() + 1, len = visibleNames.length;
        p = p % len;
        // Unboxes the stored index; positions 0 to len − 1 always exist after rebuildVisibleList.
        chantIndex = positionToMantra.get(p);
        // Saved as text, the format getIntPref reads back in onCreate.
        putStringPref("CHANT", "" + chantIndex);
        switchMantra();
    }

    /**
     * Finds the current mantra's visible position by matching its English or Hindi name; returns 0
     * when it is not shown, so next and previous then move relative to the first entry.
     */
    int findCurrentPosition() {
        for (int i = 0; i < visibleNames.length; i++) {
            if (mantraNames[chantIndex].equals(visibleNames[i]) || mantraNamesHi[chantIndex].equals(visibleNames[i]))
                return i;
        }
        return 0;
    }

    /**
     * Adds the length before subtracting one so the modulo never sees a negative number: position
     * 0 of 26 gives (0 + 26 − 1) % 26 = 25.
     */
    public void imgPrevClicked(View view) {
        stopTicker();
        int p = findCurrentPosition() + visibleNames.length - 1, len = visibleNames.length;
        p = p % len;
        chantIndex = positionToMantra.get(p);
        putStringPref("CHANT", "" + chantIndex);
        switchMantra();
    }

    /**
     * Today's local date as the eight-digit key.
     */
    String getTodayKey() {
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    // Daily stats are stored per mantra as lines of "yyyyMMdd=count,durationMs", newest first
    void updateDailyStats() {
        // Adds one track play to today's line in STATS_i: a missing line is added at the front, an
        // existing one has its count and duration raised in place. Any parsing error is swallowed,
        // losing only that update.
        try {
            String prefName = "STATS_" + chantIndex;
            String history = prefs.getString(prefName, "");
            String todayKey = getTodayKey();
            // Searches for "key=" so today's line is found anywhere in the history.
            int p = history.indexOf(todayKey + "=");
            int dailyCount = chantIncrements[chantIndex];
            long dailyDuration = mantraDurations[chantIndex];
            // A new line holding this single play, e.g. the key, "=1," and 6325 for the first
            // mantra.
            String dailyEntry = todayKey + "=" + dailyCount + "," + dailyDuration + "\n";
            if (p == -1) {
                putStringPref(prefName, dailyEntry + history);
            } else {
                int q = history.indexOf('\n', p);
                // Today's line without its newline, ending at the next "\n" or at the end of the
                // text.
                String line = history.substring(p, q < 0 ? history.length() : q);
                // Skips the eight-digit date and "=", leaving "count,duration".
                String parts[] = line.substring(9).split(",");
                dailyCount += Integer.parseInt(parts[0]);
                // An existing line with 3 and 19500 for the first mantra becomes 4 and 25825
                // (19500 + 6325).
                dailyDuration += Integer.parseInt(parts[1]);
                String newLine = todayKey + "=" + dailyCount + "," + dailyDuration;
                // Swaps the old line for the new one in the stored history.
                putStringPref(prefName, history.replace(line, newLine));
            }
        } catch (Exception e) {
        }
    }

    /**
     * A tap on the background closes any open overlay.
     */
    public void layoutMainClicked(View view) {
        closeAllPanels();
    }

    /**
     * Toggles playback: playing or a chant gap pauses (cancelling the pending gap), anything else
     * starts playing; either way the state is saved, and exceptions are swallowed.
     */
    public void imgPlayClicked(View view) {
        try {
            ImageView aniView = (ImageView) findViewById(R.id.imgPlay);
            // Stops the flashing started in onCreate.
            aniView.clearAnimation();

            // If playing, then pause, else start playing
            if (playState == statePlaying || playState == stateChantGap) {
                // If pending chant (within gap timer) then clear
                if (playState == stateChantGap)
                    handler.removeCallbacksAndMessages(null);
                playState = statePaused;
                aniView.setImageResource(R.drawable.play);
                player.pause();
            } else {
                // Pressing play ends any remaining start delay at once.
                if (elapsedSecs < startDelaySecs) {
                    elapsedSecs = startDelaySecs;
                    putIntPref("ELAPSED_SECS", elapsedSecs);
                }
                playState = statePlaying;
                aniView.setImageResource(R.drawable.pause);
                player.start();
            }
            // Saved after either branch so a restart resumes the same state.
            putIntPref("PLAY_STATE", playState);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the chooser of unhidden mantras in sort order, as a grid or a list depending on
     * IS_GRID_VIEW; taps go to ChantSelectListener, which works from visible positions.
     */
    void showMantraList() {
        closeMenu(null);
        listTitle.setText("Choose a Mantra");
        hideViews(R.id.imgSaveSort);
        showViews(R.id.imgListType);
        updateListTypeIcon();

        if (isGridView()) {
            // Drops the sort-mode drag listener so taps select instead of dragging.
            mantraGrid.setOnTouchListener(null);
            // Columns by diagonal: under 5 in gives 3, 5 to 7 in gives 4, anything larger 5.
            mantraGrid.setNumColumns(screenDiagonalInches < 5.0 ? 3 : screenDiagonalInches <= 7.0 ? 4 : 5);
            // Three columns' worth of width; 1080 px with 4 columns gives 810.
            int width = screenWidth * 3 / (screenDiagonalInches < 5.0 ? 3 : screenDiagonalInches <= 7.0 ? 4 : 5);
            // Icon size width / 3 equals one column, 270 px in that example; text is width / 24
            // (33 px), or width / 18 (45 px) for Hindi.
            mantraGrid.setAdapter(new IconGridAdapter(this, visibleNames, visibleIcons, (width / 3), (hindiWordings ? width / 18 : width / 24), false));
            mantraGrid.setOnItemClickListener(new ChantSelectListener(this));
            mantraGrid.setVisibility(View.VISIBLE);
            mantraList.setVisibility(View.GONE);
        } else {
            mantraGrid.setVisibility(View.GONE);
            mantraList.setVisibility(View.VISIBLE);
            // Clears the old adapter before the new one is set.
            mantraList.setAdapter(null);
            mantraList.setSelection(chantIndex);
            // List rows use a twenty-fourth of the width for icons and a larger text size for
            // Hindi.
            MenuAdapter adapter = new MenuAdapter(this, visibleNames, visibleIcons, screenWidth / 24, hindiWordings ? screenWidth / 18 : screenWidth / 24);
            mantraList.setAdapter(adapter);
            mantraList.setOnItemClickListener(new ChantSelectListener(this));
        }
        // true hides the label when nothing is hidden.
        updateHiddenLabel(warningText, true);

        listTypeIcon.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Lists all mantras in index order with their hidden flags; the adapter edits a clone of
     * hiddenMantras, so nothing changes until hideMantras is called.
     */
    void showHideMantraList() {
        listTitle.setText("Choose Mantra to Hide");
        hideViews(R.id.imgSaveSort);
        // Reset so only a real change through hideMantras triggers a restart on close.
        restartOnClose = false;

        ArrayList hiddenCopy = (ArrayList) hiddenMantras.clone();
        IconListAdapter iadapter = new IconListAdapter(this, hindiWordings ? mantraNamesHi : mantraNames, iconIds, hiddenCopy, screenWidth / 24, hindiWordings ? screenWidth / 18 : screenWidth / 24);
        mantraList.setAdapter(iadapter);
        mantraList.setSelection(chantIndex);
        // No item click handler; selection is handled inside the adapter.
        mantraList.setOnItemClickListener(null);
        updateHiddenLabel(warningText, false);

        mantraList.setSelection(chantIndex);
        mantraGrid.setVisibility(View.GONE);
        mantraList.setVisibility(View.VISIBLE);
        listTypeIcon.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
    }

    /**
     * True only for VISIBLE, so both INVISIBLE and GONE count as not visible.
     */
    boolean isVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * The id must exist in the layout, as with hideViews.
     */
    boolean isViewIdVisible(int id) {
        return isVisible(findViewById(id));
    }

    /**
     * Asks whether to keep the dragged order; save and discard run through listeners given the
     * activity, and Cancel leaves the list open.
     */
    void promptSaveSort() {
        new AlertDialog.Builder(this).setIcon(R.drawable.warn).setTitle("Save Changes?").setMessage("Would you like to save the changes to Sort?").setPositiveButton("Yes, Save", new SaveSortListener(this)).setNeutralButton("No, Discard", new DiscardSortListener(this)).setNegativeButton("Cancel", null).show();
    }

    /**
     * Back handling in priority order: the list panel first (prompting for an unsaved sort), then
     * the exit dialog when no overlay is open, otherwise closing everything.
     */
    void handleBack() {
        if (isVisible(listLayout)) {
            if (isViewIdVisible(R.id.imgSaveSort) && !sortingMode) {
                // unsaved sort changes: prompt before closing
                promptSaveSort();
            } else {
                closeAllPanels();
            }
        } else if (!isVisible(helpLayout) && !isVisible(infoLayout) && !isVisible(menuLayout)) {
            showFreeVersionBanner();
        } else {
            closeAllPanels();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes back through handleBack instead of closing the activity directly.
        handleBack();
    }

    /**
     * Writes "(1 mantra hidden)" or "(3 mantras hidden)", or "No mantra hidden", which hideAnnot
     * true hides instead of showing.
     */
    static void updateHiddenLabel(TextView label, boolean hideAnnot) {
        int hiddenCount = hiddenMantras.size();
        label.setVisibility(View.VISIBLE);
        if (hiddenCount > 0) {
            label.setText("(" + hiddenCount + " mantra" + (hiddenCount == 1 ? "" : "s") + " hidden)");
        } else {
            label.setText("No mantra hidden");
            if (hideAnnot)
                label.setVisibility(View.GONE);
        }
    }

    /**
     * Short toast near the top, a twelfth of the width down, with black text a sixteenth of the
     * width tall on yellow.
     */
    void showToast(String s) {
        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, screenWidth / 12);
        toast.getView().setBackgroundColor(Color.YELLOW);
        TextView messageView = (TextView) toast.getView().findViewById(android.R.id.message);
        setTextSizeOf(messageView, screenWidth / 16);
        messageView.setTextColor(Color.BLACK);
        toast.show();
    }
}
