/*
 * Drives AartiActivity under Robolectric through its menu, its exits, its banners and its timed
 * full-page ad. Each screen is opened with the Pos and content_name extras the home list would
 * send, and ConfigApp's static ad settings are reset before every test because the screens read
 * and change them. Outgoing intents and toasts are read from Robolectric's shadows, and analytics
 * hits from the shared log text.
 */
package com.app.shivamritwani;

import static com.app.shivamritwani.HomeScreenTest.hits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingScreenTest {

    /**
     * Every shared message ends with this link text, placed after the screen's text.
     */
    private static final String LINK = "... \n\n https://play.google.com/store/apps/details?id=com.app.shivamritwani \n";

    @Before
    public void setUp() {
        ConfigApp.isStartappEnable = false;
        ConfigApp.startAppAdInner = null;
        ConfigApp.showad = 1; // no timed full-page ad unless a test asks for one
    }

    private ActivityController<AartiActivity> open(int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AartiActivity.class)
                .putExtra("Pos", pos).putExtra("content_name", "Title " + pos);
        // setup takes the screen through create, start and resume, so its menu and banner are live
        // when the test begins.
        return Robolectric.buildActivity(AartiActivity.class, intent).setup();
    }

    @Test
    public void zoomCyclesTheTextSize() {
        AartiActivity aarti = open(0).get();
        TextView text = (TextView) aarti.findViewById(R.id.textView_aarti);
        // Three clicks step the size to 17, 19 and then back round to 15 sp; the view reports
        // pixels, so each is scaled by scaledDensity.
        for (float size : new float[] {17f, 19f, 15f}) {
            shadowOf(aarti).clickMenuItem(R.id.action_zoom);
            assertEquals(size * aarti.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
        }
    }

    @Test
    public void sendsTheFirst1500CharactersToWhatsappOrToastsWhenAbsent() {
        AartiActivity aarti = open(2).get();
        // The text is 1501 characters, 1499 a's then b and c, so the 1500-character cut keeps the
        // b and drops the c.
        aarti.strText = new String(new char[1499]).replace('\0', 'a') + "bc";
        shadowOf(aarti).clickMenuItem(R.id.action_whatsapp);
        Intent sent = shadowOf(aarti).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("com.whatsapp", sent.getPackage());
        // The message is the word Shiv, the content_name, a blank line, the cut text and the link.
        assertEquals("Shiv Title 2\n\n" + aarti.strText.substring(0, 1500) + LINK, sent.getStringExtra(Intent.EXTRA_TEXT));

        // Now no activity resolves the com.whatsapp intent, so the start fails and a toast shows;
        // both clicks still log a SendMsg hit labelled with the position, hence exactly two.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(aarti).clickMenuItem(R.id.action_whatsapp);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, hits().split("action=Click, category=SendMsg, label=2").length - 1);
    }

    @Test
    public void sharesTheWholeTextThroughAChooser() {
        AartiActivity aarti = open(0).get();
        // All 2000 characters are sent whole here, unlike the WhatsApp cut, and with no package
        // set the system chooser picks the app.
        aarti.strText = new String(new char[2000]).replace('\0', 'a');
        shadowOf(aarti).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(aarti).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNull(share.getPackage());
        assertEquals("Shiv Title 0\n\n" + aarti.strText + LINK, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(hits().contains("action=Click, category=Share, label=Shiv - Title 0"));
    }

    @Test
    public void upAndBackCloseWithTheReverseSlide() {
        AartiActivity up = open(0).get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        AartiActivity back = open(1).get();
        back.onBackPressed();
        for (AartiActivity aarti : new AartiActivity[] {up, back}) {
            ShadowActivity shadow = shadowOf(aarti);
            assertTrue(aarti.isFinishing());
            assertEquals(R.anim.left_in, shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.right_out, shadow.getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void sendsAScreenViewAndShowsTheInnerBannerOrItsReplacement() {
        ConfigApp.isStartappEnable = true;
        AartiActivity aarti = open(0).get();
        // Opening sends a new-session screen view under the activity's screen name, and the
        // banner's no-fill failure swaps in the replacement banner as on the home screen.
        assertTrue(hits().contains("screen=AartiActivity {session=start, type=screenview}"));
        assertEquals(View.GONE, aarti.findViewById(R.id.adview).getVisibility());
        assertEquals(2, AartiActivity.adview_rel.getChildCount());
        assertTrue(hits().contains("action=Ad failed--No fill, category=Banner Ad, label=Inner Banner"));
    }

    @Test
    public void bannerListenersShowTheBannerAgainAndNameEachFailure() {
        // Both screens are opened first because the listeners reach their banners through the
        // static mAdView fields, which are set when each screen is created.
        open(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        com.google.android.gms.ads.AdListener[] listeners = {
                new AartiAdListener(RuntimeEnvironment.getApplication()), new BannerAdListener(RuntimeEnvironment.getApplication())};
        View[] banners = {AartiActivity.mAdView, MainActivity.mAdView};
        String[] names = {"Internal error", "Invalid request", "Network Error", "No fill", ""};
        for (int i = 0; i < 2; i++) {
            listeners[i].onAdLoaded();
            assertEquals(View.VISIBLE, banners[i].getVisibility());
            // A failure hides the banner, and opening an ad shows it again.
            listeners[i].onAdFailedToLoad(0);
            listeners[i].onAdOpened();
            assertEquals(View.VISIBLE, banners[i].getVisibility());
            listeners[i].onAdClosed();
            // Codes 0 to 3 name the four known errors; code 4 is outside them and gives an empty
            // name after Ad failed--.
            for (int code = 0; code < names.length; code++) {
                listeners[i].onAdFailedToLoad(code);
            }
        }
        String hits = hits();
        for (String label : new String[] {"Inner Banner", "Home Banner"}) {
            for (String action : new String[] {"Ad Loaded", "Ad Open", "Ad Close"}) {
                assertTrue(hits.contains("action=" + action + ", category=Banner Ad, label=" + label));
            }
            for (String name : names) {
                assertTrue(hits.contains("action=Ad failed--" + name + ", category=Banner Ad, label=" + label));
            }
        }
    }

    @Test
    public void timedFullPageAdShowsOnlyOnAResumedScreen() throws InterruptedException {
        ConfigApp.isStartappEnable = true;
        ConfigApp.showad = 0;
        ActivityController<AartiActivity> paused = open(0);
        assertTrue(ConfigApp.startAppAdInner.isReady());
        ConfigApp.showad = 3; // the count wraps, so this open schedules the ad too
        open(1);
        assertEquals(1, ConfigApp.showad);
        // The first screen is paused before its delay runs out, so only the second, still resumed,
        // may show the ad.
        paused.pause();

        // The test waits out just over five seconds of real time, then idles the main looper so
        // the work posted there runs.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        // The paused screen took its count back; the resumed one showed the ad and reloaded it.
        assertEquals(0, ConfigApp.showad);
        // StartAppAd.showAd clears ready, so ready again means the ad was reloaded after being
        // shown.
        assertTrue(ConfigApp.startAppAdInner.isReady());
    }
}
