/*
 * Lists five fixed form titles in a single-column RecyclerView, under a toolbar with an up arrow
 * and above a banner ad. onCreate loads the banner, then calls setupRecyclerView, which wraps each
 * title in a VehicleItem through setNumber and hands the list to a VehicleAdapter. The lifecycle
 * overrides pass pause, resume and destroy on to the banner.
 */
package com.app.up.upvehicleinformation_3rdcopy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class ImportantFormsActivity extends AppCompatActivity {
    private AdView adView;
    private RecyclerView.Adapter adapter;
    private ArrayList<VehicleItem> forms;
    Toolbar toolbar;
    RecyclerView rv;

    /**
     * Looks up the toolbar again and sets it as the action bar only when it is found. Each title
     * becomes one VehicleItem, added in array order.
     */
    private void setupRecyclerView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rv = (RecyclerView) findViewById(R.id.recycler_view);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        String items[] = {
                "Application for the Grant of Learner's License",
                "Application for Licence to Drive",
                "Application For Registration of a Motor Vehicle",
                "Application for the Transfer of Ownership",
                "Download Other Forms"
        };

        forms = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            VehicleItem form = new VehicleItem();
            form.setNumber(items[i]);
            forms.add(form);
        }

        // A span count of 1 makes the grid a single column. Fixed size tells the RecyclerView that
        // its own size does not depend on the adapter's content.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new VehicleAdapter(forms);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_forms);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        MobileAds.initialize(this, " ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Runs after the action bar is configured and before the navigation listener is attached
        // to the toolbar that it looks up again.
        setupRecyclerView();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The banner is destroyed and paused before the superclass runs, and resumed after it.
     */
    @Override
    public void onDestroy() {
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
        super.onResume();
        if (adView != null)
            adView.resume();
    }
}
