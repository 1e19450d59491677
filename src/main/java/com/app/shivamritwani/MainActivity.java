package com.app.shivamritwani;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The home screen: the list of titles, each opening its text in AartiActivity, and a banner.
 */
public class MainActivity extends AppCompatActivity {

    static AdView mAdView;
    public static RelativeLayout adview_rel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final String[] titles = getResources().getStringArray(R.array.titles);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, AartiActivity.class);
                intent.putExtra("Pos", position);
                intent.putExtra("content_name", titles[position]);
                startActivity(intent);
            }
        });

        // BannerAdListener reaches the banner through these static fields, so they are set first.
        adview_rel = findViewById(R.id.adview_rel);
        mAdView = findViewById(R.id.adview);
        mAdView.setAdListener(new BannerAdListener(MainActivity.this));
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /** Back asks for a rating first, until the user has rated the app. */
    @Override
    public void onBackPressed() {
        if (getSharedPreferences("apprater", MODE_PRIVATE).getBoolean("dontshowagain", false)) {
            super.onBackPressed();
        } else {
            AppRater.app_launched(this, false);
        }
    }
}
