/*
 * Drives the app under Robolectric from its launcher activity through the pages, end and offline
 * screens by clicking views and advancing the main looper, then checks labels, started intents,
 * toasts, dialogs and logs. Each test builds Adsalpha with setup(), clicks its start button, and
 * opens the recorded intent itself with open(), because Robolectric records started activities
 * rather than running them. UnityAds delivers its load and show callbacks as tasks posted to the
 * main looper, so tests idle the looper, sometimes for exact durations, to let callbacks and
 * delayed steps run. Network state is switched through the connectivity shadow.
 */
package com.galdelix.playtimex1216;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The jobs of the app, each started from its launcher Adsalpha as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private Application app;
    private ConnectivityManager connectivity;
    /**
     * The default active network captured in setUp; tests that went offline hand it back to the
     * shadow to come online again.
     */
    private NetworkInfo online;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        connectivity = app.getSystemService(ConnectivityManager.class);
        online = connectivity.getActiveNetworkInfo();
        // Makes a start whose intent resolves to no activity throw, so an unregistered target
        // fails the test instead of being silently recorded.
        shadowOf(app).checkActivities(true);
    }

    /** The latest activity started, taken off the list; the one started before it comes next. */
    private Intent nextStarted() {
        // Returns null once nothing more was started, which assertNull(nextStarted()) uses to show
        // that no further start was requested.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the activity started last; the main looper is left as it is, as setup() would idle it. */
    private <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the recorded intent lets the new activity read the extras and flags it was
        // started with.
        return Robolectric.buildActivity(type, intent).create().start().resume().get();
    }

    /** The pages screen, opened from the start's button. */
    private Javaalpha3 pages() {
        // setup() runs Adsalpha.onCreate, which calls UnityAds.initialize, so later loads from the
        // pages screen don't fail with INITIALIZE_FAILED.
        Robolectric.buildActivity(Adsalpha.class).setup().get().findViewById(R.id.start).performClick();
        return open(Javaalpha3.class);
    }

    /** The end screen, reached by skipping past the last of the 72 entries. */
    private Javaalpha4 end(Javaalpha3 pages) {
        // Runs the pending load callback so skip is enabled before the first click.
        shadowOf(getMainLooper()).idle();
        // The label ends at 70/70 after these 72 skips, so this count follows the entries rather
        // than the label's total.
        for (int i = 0; i < 72; i++) {
            skip(pages);
        }
        return open(Javaalpha4.class);
    }

    private String label(Activity activity) {
        return ((TextView) activity.findViewById(R.id.bottom_text)).getText().toString();
    }

    private void skip(Javaalpha3 pages) {
        pages.findViewById(R.id.skip).performClick();
        // The skip advances after 400 ms (the dialog test sees 0/70 at 399 ms and 1/70 at 400 ms),
        // and this idling also runs the ad's posted show callbacks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void goOffline() {
        // UnityAds.load and Adsalpha.checkNetworkConnectionStatus both treat a null active network
        // as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private void assertStartedAdsalpha(int flags) {
        Intent intent = nextStarted();
        assertEquals(Adsalpha.class.getName(), intent.getComponent().getClassName());
        // Compares the whole flag word, so 0 asserts a plain start with no flags set.
        assertEquals(flags, intent.getFlags());
    }

    private long loads() {
        // ShadowLog keeps every log of the test, so callers compare a before value with an after
        // value rather than an absolute count.
        return ShadowLog.getLogsForTag("MainActivity3").stream().filter(log -> log.msg.equals("loadInterstitialAd: in unity")).count();
    }

    @Test
    public void startOpensThePagesScreen() {
        Javaalpha3 pages = pages();
        // Online, the pages screen starts nothing on its own.
        assertNull(nextStarted());
        assertEquals("0/70", label(pages));
    }

    @Test
    public void pagesScreenShowsEntryZeroAndEnablesSkipOnceTheAdLoads() {
        Javaalpha3 pages = pages();
        Button skip = pages.findViewById(R.id.skip);
        assertTrue(((TextView) pages.findViewById(R.id.text)).getText().toString().startsWith("ESPAÑOL: SALTAR 70 VECES PARA JUGAR"));
        // Identifies the drawable by the resource it was created from, bealpha1 for entry zero.
        assertEquals(R.drawable.bealpha1, shadowOf(((ImageView) pages.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        // Before the looper runs the posted load callback, the button is still in its loading
        // state.
        assertEquals("LOADING", skip.getText().toString());
        assertFalse(skip.isEnabled());
        assertEquals(0xFFB8ABAB, ((ColorDrawable) skip.getBackground()).getColor());

        // Runs the load task UnityAds posted; initialised and online, it reports a loaded ad and
        // the button turns to SKIP.
        shadowOf(getMainLooper()).idle();
        assertEquals("SKIP", skip.getText().toString());
        assertTrue(skip.isEnabled());
        assertEquals(Color.WHITE, ((ColorDrawable) skip.getBackground()).getColor());
    }

    @Test
    public void skipShowsTheLoadingDialogThenTheAdThenTheNextEntry() {
        Javaalpha3 pages = pages();
        shadowOf(getMainLooper()).idle();
        pages.findViewById(R.id.skip).performClick();
        // The first child of the content's first child being a ProgressBar identifies the dialog
        // as the loading one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof ProgressBar);
        // One millisecond short of the 400 ms delay, nothing has advanced.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(399));
        assertEquals("0/70", label(pages));

        // At 400 ms the label advances, the show is logged under tag abc, the dialog has closed
        // and no toast appears, since the ad loaded earlier was still available.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("1/70", label(pages));
        assertTrue(ShadowLog.getLogsForTag("abc").stream().anyMatch(log -> log.msg.equals("=====showInterstial==============")));
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShowThatFailsToastsAndAdvances() {
        // Two pages screens share the one loaded ad: the first shows it, so the second's show fails.
        Javaalpha3 first = pages();
        Javaalpha3 second = pages();
        shadowOf(getMainLooper()).idle();
        // Both shows run while skip(second) idles; the first removes the loaded placement, so
        // UnityAds reports NOT_READY to the second.
        first.findViewById(R.id.skip).performClick();
        skip(second);
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        // Both screens advance one entry, including the one whose show failed.
        assertEquals("1/70", label(first));
        assertEquals("1/70", label(second));
    }

    @Test
    public void pastTheLastEntryTheEndScreenOpens() {
        Javaalpha3 pages = pages();
        end(pages);
        assertEquals("70/70", label(pages));
        // The pages screen finishes itself when it opens the end screen.
        assertTrue(pages.isFinishing());
    }

    @Test
    public void backFinishesThePagesScreen() {
        Javaalpha3 pages = pages();
        pages.findViewById(R.id.back).performClick();
        assertTrue(pages.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() {
        Javaalpha3 pages = pages();
        String market = "market://details?id=com.galdelix.playtimex1216";
        String web = "http://play.google.com/store/apps/details?id=com.galdelix.playtimex1216";
        // The resolver is given one URI at a time: with only the web URI handled, the click falls
        // back to it; once the market URI also resolves, the click uses the market URI.
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        pages.findViewById(R.id.rate).performClick();
        assertEquals(web, nextStarted().getDataString());

        handle(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
        pages.findViewById(R.id.rate).performClick();
        assertEquals(market, nextStarted().getDataString());
    }

    @Test
    public void reloadLoadsAgainAfter200Ms() {
        Javaalpha3 pages = pages();
        shadowOf(getMainLooper()).idle();
        // Loads already logged, so the reload's own attempt can be counted alone.
        long before = loads();
        pages.findViewById(R.id.skipbtn).performClick();
        // At 199 ms the reload hasn't run; at 200 ms exactly one more load is logged, and because
        // the device is online it completes within the same idling, so skip reads SKIP.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(before, loads());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(before + 1, loads());
        assertEquals("SKIP", ((Button) pages.findViewById(R.id.skip)).getText().toString());
    }

    @Test
    public void exitAndBackGoHomeThenToTheStart() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Registers a handler for the home intent so that starting it resolves under
        // checkActivities.
        handle(home);
        Javaalpha3 pages = pages();
        pages.findViewById(R.id.logout2).performClick();
        // nextStarted returns the latest start first, so these two asserts mean home was started
        // before Adsalpha.
        assertStartedAdsalpha(0);
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));

        // Back also starts Adsalpha with no flags and leaves the pages screen unfinished.
        pages.onBackPressed();
        assertStartedAdsalpha(0);
        assertFalse(pages.isFinishing());

        // The end screen's back follows the same pattern as exit: home, then Adsalpha.
        Javaalpha4 end = end(pages);
        end.findViewById(R.id.back).performClick();
        assertStartedAdsalpha(0);
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void offlineASkipOrAPageLoadOpensTheOfflineScreen() {
        Javaalpha3 pages = pages();
        shadowOf(getMainLooper()).idle();
        goOffline();
        // Offline, a skip click opens Javaalpha6, and a new pages screen opened offline starts it
        // as well, with no click needed.
        pages.findViewById(R.id.skip).performClick();
        open(Javaalpha6.class);

        pages();
        open(Javaalpha6.class);
    }

    @Test
    public void endScreenReturnsToTheStart() {
        Javaalpha4 end = end(pages());
        end.findViewById(R.id.back_to_home).performClick();
        // The end screen restarts Adsalpha as a new task that clears the activities above it,
        // using the same flags as Adsalpha.checkNetworkConnectionStatus, and finishes itself.
        assertStartedAdsalpha(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(end.isFinishing());
    }

    @Test
    public void offlineScreenRetriesThroughTheStartAndKeepsBack() {
        goOffline();
        pages();
        Javaalpha6 offline = open(Javaalpha6.class);
        offline.findViewById(R.id.restartapp).performClick();
        // Offline, the retry button starts nothing, which matches
        // Adsalpha.checkNetworkConnectionStatus starting Adsalpha only when connected.
        assertNull(nextStarted());

        offline.onBackPressed();
        // Back only shows the RESTART toast and doesn't leave the offline screen.
        assertEquals("RESTART", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        offline.findViewById(R.id.restartapp).performClick();
        // Back online, the same button restarts the app at Adsalpha.
        assertStartedAdsalpha(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void aFailedLoadIsRetriedAtOnceAndSkipStaysLoading() {
        // Offline from the start, every load fails with NO_FILL.
        goOffline();
        Javaalpha3 pages = pages();
        long before = loads();
        // The retries never stop while offline, so the looper is stepped a task at a time.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        // Each task is one posted load callback, and a failure posts a new load straight away, so
        // ten tasks yield more than two extra loads.
        assertTrue(loads() > before + 2);
        Button skip = pages.findViewById(R.id.skip);
        assertEquals("LOADING", skip.getText().toString());
        assertFalse(skip.isEnabled());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, the next queued load succeeds in its single task and the button turns to
        // SKIP.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals("SKIP", skip.getText().toString());
    }

    private void handle(Intent intent) {
        // Gives the package manager an activity that resolves the given implicit intent, such as
        // home or a store link, so that starting it passes checkActivities and is recorded.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
