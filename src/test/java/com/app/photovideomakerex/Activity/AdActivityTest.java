/*
 * Robolectric tests for AdActivity, the home screen, and for RequestPermissionsActivity. They
 * cover permission requests and the restart after grant, fetching, caching and showing the promo
 * lists from a local PromoServer, the see-all panel, the policy and start buttons, and the rating
 * dialog on Back. Every test starts with all permissions granted and a PreferenceStore over the
 * test application. Helpers seed the cache, launch the activity, lay out lists so their rows
 * exist, and poll while running the main looper until background results land. The server and
 * Glide are torn down after each test.
 */
package com.app.photovideomakerex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.MultiImagePick.PhotoActivity;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import promo.PromoServer;
import unnamed.AppUtils;
import unnamed.PreferenceStore;

/**
 * The home screen and its rules; the promo list comes from stubs/ PromoServer.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    /**
     * A one-entry promo list in stored form; tests compare the stored AdJson with it to tell
     * whether a fetch has overwritten the cache.
     */
    private static final String CACHED = "{\"url\":\"\",\"list\":[{\"nm\":\"Cached App\",\"ic\":\"\",\"id\":\"\"}]}";
    /**
     * Used both to write nextCallDate and to parse the value the activity stores there, so it must
     * follow the activity's own pattern or the parse fails.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
    private Application app;
    private PreferenceStore prefs;
    private PromoServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so AdActivity goes straight to its content; the permission test
        // revokes them itself.
        shadowOf(app).grantPermissions(RequestPermissionsActivity.permissions);
        prefs = new PreferenceStore(app);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        Glide.tearDown();
    }

    /**
     * Keeps the server in a field, so tearDown stops it even when the test fails.
     */
    private void startServer(File data) throws Exception {
        (server = new PromoServer(PromoServer.DEFAULT_PORT, data)).start();
    }

    /**
     * Seeds the cache with the JSON under AdJson and a next-call time daysToNextCall days from
     * now: 1 means a fetch is not yet due, -1 means it is overdue.
     */
    private void cache(String json, int daysToNextCall) {
        prefs.putString("AdJson", json);
        prefs.putString("nextCallDate", format.format(AppUtils.addDays(new Date(), daysToNextCall)));
    }

    private AdActivity launch() {
        return Robolectric.buildActivity(AdActivity.class).setup().get();
    }

    /**
     * Polls for up to five seconds, sleeping 20 ms and running the main looper each round, so that
     * work posted to the main thread is carried out while waiting; it fails with "timed out"
     * otherwise.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out the list at 1080×1080 by hand so the RecyclerView creates its row
     * views; findViewByPosition returns null for rows that are not laid out.
     */
    private static View item(RecyclerView list, int position) {
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 1080, 1080);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String name(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    // answers the pending permission request as the system does
    private static void answer(RequestPermissionsActivity request, int... results) {
        // The results pair with RequestPermissionsActivity.permissions by index, so
        // answer(request, g, DENIED, g) denies only the second permission.
        Intent asked = shadowOf(request).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        shadowOf(request).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, RequestPermissionsActivity.permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void deniedPermissionsAreAskedUntilGrantedThenAdActivityRestarts() {
        // With the permissions denied, the home screen finishes during create and starts
        // RequestPermissionsActivity instead.
        shadowOf(app).denyPermissions(RequestPermissionsActivity.permissions);
        AdActivity home = Robolectric.buildActivity(AdActivity.class).create().get();
        assertTrue(home.isFinishing());
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(RequestPermissionsActivity.class.getName(), ask.getComponent().getClassName());

        RequestPermissionsActivity request = Robolectric.buildActivity(RequestPermissionsActivity.class, ask).setup().get();
        // g is shorthand for a granted result; write is the second requested permission, the one
        // this test denies.
        int g = PackageManager.PERMISSION_GRANTED;
        String write = RequestPermissionsActivity.permissions[1];
        // denied once: the system may still ask
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(write, true);
        // The second permission is denied while a rationale could still be shown, so the screen
        // stays open to ask again.
        answer(request, g, PackageManager.PERMISSION_DENIED, g);
        assertFalse(request.isFinishing());
        // Once all three are granted, AdActivity is started again and the request screen finishes.
        answer(request, g, g, g);
        Intent restarted = shadowOf(request).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), restarted.getComponent().getClassName());
        assertTrue(request.isFinishing());

        // denied for good ("don't ask again"): the screen closes instead of asking forever
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(write, false);
        // A fresh request screen from the same intent, now with no rationale, as after
        // don't-ask-again.
        request = Robolectric.buildActivity(RequestPermissionsActivity.class, ask).setup().get();
        answer(request, g, PackageManager.PERMISSION_DENIED, g);
        assertTrue(request.isFinishing());
        ShadowActivity.IntentForResult next = shadowOf(request).getNextStartedActivityForResult();
        // Passes when nothing was started for a result, or when what was started is not another
        // permission request.
        assertFalse(next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction()));
    }

    @Test
    public void promoAppsAreFetchedShownStoredAndOpenTheirLink() throws Exception {
        // The server serves promo data from the stub file, so the names checked below come from
        // that file.
        startServer(new File("stubs/promo/apps.txt"));
        AdActivity home = launch();
        // Storing AdJson is the sign that the fetch has completed and been handled.
        waitFor(() -> prefs.getString("AdJson", null) != null);

        // The lists show the fetched entries: the first list's first row and the see-all list's
        // third row carry the expected names.
        assertEquals(View.VISIBLE, home.adLayout.getVisibility());
        assertEquals("Photo Collage", name(home.adRecyclerView, 0, R.id.appName));
        assertEquals("Music Cutter", name(home.moreRecyclerView, 2, R.id.appNameMore));
        // Icons are requested separately from the list, so the test waits until an icon request
        // reaches the server.
        waitFor(() -> server.requests.contains("GET /icons/collage.png"));

        // Clicking the second see-all row opens the share-link prefix followed by that app's
        // package.
        item(home.moreRecyclerView, 1).performClick();
        assertEquals(app.getString(R.string.menu_share_link) + "com.example.greetingcards",
                shadowOf(home).getNextStartedActivity().getData().toString());
        // The stored JSON holds the whole fetched list, not only the rows shown.
        assertTrue(prefs.getString("AdJson", null).contains("Greeting Cards"));
        // The next fetch is due about three days ahead; one minute of slack covers the time
        // between storing and checking.
        long due = format.parse(prefs.getString("nextCallDate", null)).getTime();
        assertTrue(Math.abs(due - AppUtils.addDays(new Date(), 3).getTime()) < 60_000);
    }

    @Test
    public void cachedAppsShownAndFetchedOnlyWhenDue() throws Exception {
        startServer(new File("stubs/promo/apps.txt"));
        // A fetch due in one day: the cached list shows, and after half a second of running the
        // looper no request has reached the ads endpoint and the cache is unchanged.
        cache(CACHED, 1);
        AdActivity home = launch();
        assertEquals("Cached App", name(home.adRecyclerView, 0, R.id.appName));
        Thread.sleep(500);
        idle();
        assertFalse(server.requests.contains("POST /ads"));
        assertEquals(CACHED, prefs.getString("AdJson", null));

        // Overdue by a day: a new launch fetches again, and the fresh list replaces the cached one
        // both in storage and on screen.
        cache(CACHED, -1);
        AdActivity later = launch();
        waitFor(() -> !CACHED.equals(prefs.getString("AdJson", null)));
        assertEquals("Photo Collage", name(later.adRecyclerView, 0, R.id.appName));
    }

    @Test
    public void badAnswerKeepsTheCache() throws Exception {
        File data = File.createTempFile("apps", ".txt");
        // A data file holding only an entry for another app, so the server finds nothing for this
        // one.
        Files.writeString(data.toPath(), "com.example.other\tOther\to.png\tcom.example.other\n");
        startServer(data);
        cache(CACHED, 1);
        // Kept to check later that the failed fetches do not move the next-call time.
        String nextCall = prefs.getString("nextCallDate", null);
        AdActivity home = launch();
        String url = app.getString(R.string.ads_json);

        // 404 (no apps for this appId), then a body that is not JSON
        home.new AdsJsonLoader(url).execute("").get();
        // get() waits for the loader to finish; idle then runs what it posted to the main thread.
        idle();
        assertTrue(server.requests.contains("POST /ads"));
        // Swaps the ads handler on the running server for one that answers 200 with a body that is
        // not JSON.
        server.server.removeContext("/ads");
        server.server.createContext("/ads", exchange -> PromoServer.send(exchange, 200, "text/plain", "not json".getBytes()));
        home.new AdsJsonLoader(url).execute("").get();
        idle();
        // Neither the error status nor the unreadable body changes the cached list or the
        // next-call time.
        assertEquals(CACHED, prefs.getString("AdJson", null));
        assertEquals(nextCall, prefs.getString("nextCallDate", null));
    }

    @Test
    public void seeAllPanelSlidesUpAndDown() {
        cache(CACHED, 1);
        AdActivity home = launch();
        home.findViewById(R.id.loutSeeAll).performClick();
        assertEquals(View.VISIBLE, home.moreAppsLayout.getVisibility());
        // assertSame checks that the activity's own slide-up animation is the one running, not
        // just any animation.
        assertSame(home.slideUpAnim, home.moreAppsLayout.getAnimation());

        home.findViewById(R.id.ivBack).performClick();
        assertEquals(View.INVISIBLE, home.moreAppsLayout.getVisibility());
        assertSame(home.slideDownAnim, home.moreAppsLayout.getAnimation());

        home.findViewById(R.id.loutSeeAll).performClick();
        // Back while the panel is open only closes the panel; the screen stays.
        home.onBackPressed();
        assertEquals(View.INVISIBLE, home.moreAppsLayout.getVisibility());
        assertFalse(home.isFinishing());

        // closed panel: the back button asks for a rating and waits for the answer
        home.findViewById(R.id.ivBack).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void policyAndStartOpenTheirScreens() {
        cache(CACHED, 1);
        AdActivity home = launch();
        home.findViewById(R.id.policyBtn).performClick();
        assertEquals(app.getString(R.string.policy_url), shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.startImg).performClick();
        assertEquals(PhotoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsRatingOnPresses1And4And7() {
        cache(CACHED, 1);
        StringBuilder shown = new StringBuilder();
        // Seven launches, each pressing Back once; the count kept in preferences survives between
        // launches, and the dialog shows on presses 1, 4 and 7, every third press from the first.
        for (int press = 1; press <= 7; press++) {
            int before = ShadowDialog.getShownDialogs().size();
            AdActivity home = launch();
            home.onBackPressed();
            if (ShadowDialog.getShownDialogs().size() > before) {
                shown.append(press);
                // Cancel dismisses the dialog, and the screen still finishes.
                ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
            assertTrue(home.isFinishing());
        }
        assertEquals("147", shown.toString());
    }

    @Test
    public void okayStoresRatingOnlyOnlineAndOpensStoreOrWeb() {
        cache(CACHED, 1);
        // online: the store opens, ratingGiven is stored
        AdActivity home = launch();
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.okay).performClick();
        // Online, okay opens the store's details link for this app and stores ratingGiven.
        assertEquals("market://details?id=com.app.birthday.videomaker", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("ratingGiven", false));
        assertTrue(home.isFinishing());

        // rated: Back just finishes
        int dialogs = ShadowDialog.getShownDialogs().size();
        // With ratingCnt set to AppUtils.RATING_PROMPT_COUNT, Back shows no new dialog.
        prefs.putInt("ratingCnt", AppUtils.RATING_PROMPT_COUNT);
        home = launch();
        home.onBackPressed();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(home.isFinishing());

        // offline, no store app: the web page opens, nothing stored
        prefs.putBoolean("ratingGiven", false);
        String web = app.getString(R.string.menu_share_link) + "com.app.birthday.videomaker";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        // Only the web link resolves, and checkActivities(true) makes starting an intent with no
        // handler fail, so the store link cannot open.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        // No active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home = launch();
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.okay).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
        // Offline, the web page opens instead and ratingGiven is not stored.
        assertFalse(prefs.getBoolean("ratingGiven", false));
    }
}
