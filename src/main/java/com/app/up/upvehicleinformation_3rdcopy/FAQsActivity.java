/*
 * Shows four fixed questions whose answers start hidden; tapping a question shows or hides its own
 * answer. onCreate sets the toolbar's up arrow to act as back and loads a banner ad. It then looks
 * up each question and answer view, hides every answer, and gives each question a listener that
 * flips only the matching answer. The lifecycle overrides pass pause, resume and destroy on to the
 * banner so it follows the screen.
 */
package com.app.up.upvehicleinformation_3rdcopy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FAQsActivity extends AppCompatActivity {
    /**
     * Banner loaded once in onCreate and afterwards driven only by onPause, onResume and
     * onDestroy.
     */
    private AdView adView;
    Toolbar toolbar;
    /**
     * Views with the same number form a pair: a question's listener touches only the answer with
     * its number.
     */
    TextView question1View,question2View,question3View,question4View;
    TextView answer1View,answer2View,answer3View,answer4View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is shown but no title; taps on the arrow reach the navigation listener set
        // below.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The Mobile Ads SDK is initialized before the first ad request is built.
        MobileAds.initialize(this, " ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        question1View = (TextView)findViewById(R.id.ques1);
        question2View = (TextView)findViewById(R.id.ques2);
        question3View = (TextView)findViewById(R.id.ques3);
        question4View = (TextView)findViewById(R.id.ques4);
        answer1View = (TextView)findViewById(R.id.ans1);
        answer2View = (TextView)findViewById(R.id.ans2);
        answer3View = (TextView)findViewById(R.id.ans3);
        answer4View = (TextView)findViewById(R.id.ans4);
        // GONE rather than INVISIBLE, so hidden answers take no space and the list closes up; the
        // listeners below test for GONE, so this is the state they expect to start from.
        answer1View.setVisibility(View.GONE);
        answer2View.setVisibility(View.GONE);
        answer3View.setVisibility(View.GONE);
        answer4View.setVisibility(View.GONE);

        question1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a hidden answer, tap one shows it and tap two hides it again; any state other
                // than GONE counts as shown and is hidden.
                if (answer1View.getVisibility()==View.GONE){
                    answer1View.setVisibility(View.VISIBLE);
                }
                else{
                    answer1View.setVisibility(View.GONE);
                }
            }
        });
        question2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answer2View.getVisibility()==View.GONE){
                    answer2View.setVisibility(View.VISIBLE);
                }
                else{
                    answer2View.setVisibility(View.GONE);
                }
            }
        });
        question3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answer3View.getVisibility()==View.GONE){
                    answer3View.setVisibility(View.VISIBLE);
                }
                else{
                    answer3View.setVisibility(View.GONE);
                }
            }
        });
        question4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answer4View.getVisibility()==View.GONE){
                    answer4View.setVisibility(View.VISIBLE);
                }
                else{
                    answer4View.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown runs.
        if (adView != null)
            adView.destroy();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes only after the activity has resumed, the reverse of the order used in
        // onPause.
        super.onResume();
        if (adView != null)
            adView.resume();
    }
}
