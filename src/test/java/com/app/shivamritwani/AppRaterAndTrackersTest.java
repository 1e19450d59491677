/*
 * Checks the rating dialog's rules and the per-name tracker cache under Robolectric. A rating
 * prompt is raised with AppRater.app_launched on a live home screen and judged by the latest
 * dialog, while tracker hits are read back from the Analytics log text that HomeScreenTest.hits
 * collects.
 */
package com.app.shivamritwani;

import static com.app.shivamritwani.HomeScreenTest.hits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppRaterAndTrackersTest {

    private MainActivity home;

    private Dialog launch(boolean isTop) {
        // Clearing the record first makes getLatestDialog return null when app_launched shows no
        // dialog, rather than a dialog left from an earlier call.
        ShadowDialog.reset();
        AppRater.app_launched(home, isTop);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateDialogStopsPromptingOnceRatedButStillOpensFromTheTop() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = launch(true);
        dialog.findViewById(R.id.dialogButtonRemindmelater).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.getSharedPreferences("apprater", Context.MODE_PRIVATE).contains("dontshowagain"));

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, so the store link fails and the toast shows; the click still counts as
        // rated, since the next non-top launch shows nothing while a top launch still opens the
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launch(false).findViewById(R.id.dialogButtonrate).performClick();
        assertEquals("No app store has been installed.", ShadowToast.getTextOfLatestToast());
        assertNull(launch(false));
        assertTrue(launch(true).isShowing());
    }

    @Test
    public void trackersAreCachedPerNameWithTheirOwnIds() {
        AnalyticsSampleApp app = (AnalyticsSampleApp) RuntimeEnvironment.getApplication();
        assertSame(ConfigApp.appTracker, app.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER));
        assertNotSame(ConfigApp.appTracker, app.getTracker(AnalyticsSampleApp.TrackerName.ECOMMERCE_TRACKER));
        for (AnalyticsSampleApp.TrackerName name : AnalyticsSampleApp.TrackerName.values()) {
            app.getTracker(name).send(new HitBuilders.EventBuilder().setCategory(name.name()).build());
        }
        // Each name gets its own tracking id, the Tracker's TreeMap sorts the fields so category
        // comes before type, and no screen name was set, which gives screen=null.
        String hits = hits();
        assertTrue(hits, hits.contains("UA-00000000-1 screen=null {category=APP_TRACKER"));
        assertTrue(hits, hits.contains("UA-00000000-0 screen=null {category=GLOBAL_TRACKER"));
        assertTrue(hits, hits.contains("UA-00000000-2 screen=null {category=ECOMMERCE_TRACKER"));
    }
}
