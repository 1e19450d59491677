/*
 * Drives MainActivity under Robolectric: the title list, a tap that opens AartiActivity, the
 * banner's failure path and the back key's rating prompt. Analytics hits are read back from the
 * log, which the shared hits helper turns into text that the other test classes search as well.
 */
package com.app.shivamritwani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** The analytics hits that the app has sent, one a line. */
    static String hits() {
        StringBuilder hits = new StringBuilder();
        // The Tracker logs each hit under the tag Analytics, so this text grows with every hit
        // sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            hits.append(item.msg).append('\n');
        }
        return hits.toString();
    }

    @Before
    public void setUp() {
        // ConfigApp's fields are static and read while a screen starts, so they are set here
        // before any test builds one.
        ConfigApp.isStartappEnable = false;
        ConfigApp.showad = 1; // no timed full-page ad unless a test asks for one
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsWithTheTitlesAndTheTracker() {
        ListView list = (ListView) home().findViewById(R.id.list);
        assertEquals(3, list.getCount());
        assertEquals("Shiv Amritwani", list.getItemAtPosition(0));
        assertEquals("Shiv Chalisa", list.getItemAtPosition(2));
        assertNotNull(ConfigApp.appTracker);
    }

    @Test
    public void tapOpensTheText() {
        MainActivity home = home();
        // Item 1 is the second title, so the intent carries Pos 1 and that title, and the reading
        // screen built from it shows that entry's text under a title spanned with the asset
        // typeface and a 1.4 relative size.
        shadowOf((ListView) home.findViewById(R.id.list)).performItemClick(1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AartiActivity.class.getName(), intent.getComponent().getClassName());

        AartiActivity aarti = Robolectric.buildActivity(AartiActivity.class, intent).setup().get();
        assertEquals("Placeholder text of Shiv Aarti.", ((TextView) aarti.findViewById(R.id.textView_aarti)).getText().toString());
        Spanned title = (Spanned) aarti.getSupportActionBar().getTitle();
        assertEquals("Shiv Aarti", title.toString());
        assertEquals(1, title.getSpans(0, title.length(), TypefaceSpan1.class).length);
        assertEquals(1.4f, title.getSpans(0, title.length(), RelativeSizeSpan.class)[0].getSizeChange(), 0f);
    }

    @Test
    public void failedBannerIsHiddenAndReplacedByStartAppBanner() {
        ConfigApp.isStartappEnable = true;
        MainActivity home = home();
        // The AdView posts its no-fill failure to the main looper; by the time setup returns it
        // has run, hiding the banner and adding a second child, the replacement, to the shared
        // layout.
        assertEquals(View.GONE, home.findViewById(R.id.adview).getVisibility());
        assertEquals(2, MainActivity.adview_rel.getChildCount());
        assertTrue(hits(), hits().contains("action=Ad failed--No fill, category=Banner Ad, label=Home Banner"));
    }

    @Test
    public void backAsksForRatingUntilRated() {
        MainActivity home = home();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialogButtonrate).performClick();
        assertEquals("market://details?id=com.app.shivamritwani", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // Rating stored dontshowagain, so this second back reaches the default handler and
        // finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
