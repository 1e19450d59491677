/*
 * Shows one text chosen by the "Pos" intent extra, titled by the "content_name" extra in a custom
 * font, and surrounds it with ads and analytics. onCreate may schedule a delayed full-page ad,
 * which is shared through ConfigApp's static fields and counter. It also loads a banner whose
 * AartiAdListener reaches this screen's views through the static mAdView and adview_rel fields.
 * The options menu cycles the text size, sends the text to WhatsApp or a share chooser, and logs
 * each send. onPause and onResume keep isPause current so the delayed ad can tell whether the
 * screen is still in front.
 */
package com.app.shivamritwani;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Timer;
import java.util.TimerTask;

public class AartiActivity extends AppCompatActivity {

    TextView textView_aarti;
    String strText, file;
    /**
     * Set by onPause and cleared by onResume; the delayed full-page ad reads it so it is not shown
     * once the user has left this screen.
     */
    Boolean isPause = false;
    int selectPos = 0;
    /**
     * Text size in sp passed to setTextSize; the zoom menu item cycles it through 15, 17 and 19.
     */
    float zoomsize = 15f;
    String content_name;
    /**
     * Static so AartiAdListener can reach the banner and its container; each onCreate overwrites
     * both with the newest instance's views.
     */
    static AdView mAdView;
    public static RelativeLayout adview_rel;

    @Override
    protected void onPause() {
        super.onPause();

        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aarti);

        // The full-page ad is created and loaded only once per process and kept in ConfigApp, so
        // later openings reuse the already loaded ad.
        if (ConfigApp.isStartappEnable && ConfigApp.startAppAdInner == null) {
            ConfigApp.startAppAdInner = new StartAppAd(this);
            ConfigApp.startAppAdInner.loadAd(StartAppAd.AdMode.FULLPAGE);
        }

        // Together with the increment below, this tries the full-page ad on every third opening: 0
        // schedules it and becomes 1, then 1 becomes 2, then 2 becomes 3, and 3 resets to 0 and
        // schedules again.
        if (ConfigApp.showad == 3) {
            ConfigApp.showad = 0;
        }

        if (ConfigApp.showad == 0) {
            Timer timer = new Timer();
            // The task fires once, after 5000 ms, on the timer's thread, and then ends that thread.
            // showAd and the UI work are posted to the main thread.
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (ConfigApp.startAppAdInner != null && !isPause) {
                                if (ConfigApp.startAppAdInner.isReady()) {
                                    ConfigApp.startAppAdInner.showAd();
                                    ConfigApp.startAppAdInner.loadAd(StartAppAd.AdMode.FULLPAGE);
                                } else {
                                    // When no ad could be shown, the counter steps back, for
                                    // example from 1 to 0, so the next opening tries again.
                                    ConfigApp.showad--;
                                }
                            } else {
                                ConfigApp.showad--;
                            }
                        }
                    });
                }
            }, 5000);


        }
        // Runs after the check, so an opening that saw 0 leaves 1 behind.
        ConfigApp.showad++;


        adview_rel = findViewById(R.id.adview_rel);
        mAdView = findViewById(R.id.adview);
        // The listener shows the banner when it loads, or hides it and may add a fallback banner
        // when it fails.
        mAdView.setAdListener(new AartiAdListener(AartiActivity.this));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AnalyticsSampleApp application = (AnalyticsSampleApp) getApplication();
        Tracker t = application.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
        t.setScreenName("AartiActivity");
        t.send(new HitBuilders.AppViewBuilder().setNewSession().build());

        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#FF1948"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent iDetailView = getIntent();
        // Picks the text resource: Pos 4 reads the string named "shiv4". The same number becomes
        // the label of the WhatsApp analytics event.
        selectPos = iDetailView.getIntExtra("Pos", 0);
        content_name = iDetailView.getStringExtra("content_name");
        SpannableString s = new SpannableString(content_name);
        // The title gets the APARAJB.TTF font through TypefaceSpan1 and is drawn 1.4 times larger.
        s.setSpan(new TypefaceSpan1(this, "APARAJB.TTF"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.4f), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);

        textView_aarti = findViewById(R.id.textView_aarti);

        int shiv = getResources().getIdentifier("shiv" + selectPos, "string", getPackageName());
        strText = getResources().getString(shiv);

        textView_aarti.setText(strText);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.msg_menu, menu);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_zoom) {


            // A size other than these three leaves zoomsize unchanged; the result comes from the
            // superclass rather than a fixed true.
            if (zoomsize == 15f) {
                zoomsize = 17f;
            } else if (zoomsize == 17f) {
                zoomsize = 19f;
            } else if (zoomsize == 19f) {
                zoomsize = 15f;
            }
            textView_aarti.setTextSize(zoomsize);
            return super.onOptionsItemSelected(item);
        }
        if (id == R.id.action_whatsapp) {
            // Caps the sent text: a 2000-character text sends its first 1500 characters, an
            // 800-character one sends all 800. The "..." and the store link are added in both
            // cases.
            int mlen = strText.length();
            if (mlen > 1500)
                mlen = 1500;

            String msg = strText.substring(0, mlen);

            String msgstr = getResources().getString(R.string.shiv) + " " + content_name + "\n\n" + msg + "... \n\n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + " \n";

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, msgstr);
            intent.setType("text/plain");
            // Limits the send to WhatsApp; when it is not installed, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            intent.setPackage("com.whatsapp");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
            }


            AnalyticsSampleApp application = (AnalyticsSampleApp) getApplication();
            Tracker t = application.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
            t.send(new HitBuilders.EventBuilder().setCategory("SendMsg").setAction("Click").setLabel(selectPos + "").build());
            return true;
        }

        if (id == R.id.action_share) {


            // Unlike the WhatsApp path, this sends the full text with no length cap and lets the
            // user pick the app.
            String msgstr = getResources().getString(R.string.shiv) + " " + content_name + "\n\n" + strText + "... \n\n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + " \n";
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, msgstr);
            startActivity(Intent.createChooser(i, "Choose one"));

            AnalyticsSampleApp application = (AnalyticsSampleApp) getApplication();
            Tracker t = application.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

            t.send(new HitBuilders.EventBuilder().setCategory("Share").setAction("Click").setLabel("Shiv - "+content_name).build());

            return true;
        }


        // The Up arrow behaves like Back, so it gets the same slide animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that the closing transition uses these slide
        // animations.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
