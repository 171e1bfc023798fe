/*
 * Shows a closing screen with the promoted-app grid and a banner ad, and asks whether the user
 * wants to leave. It reads ActivityHome.arrayMore directly, so the grid is empty unless
 * ActivityHome has already filled that list. tvYes returns RESULT_OK and tvNo returns
 * RESULT_CANCELED to the caller.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.adapter.DevelopMoreAppAdapter;
import com.pridatia.dslrforvivocamera.admodel.loadads;

public class ActivityMoreAppAds extends AppCompatActivity {

    RecyclerView rvMoreapp;
    DevelopMoreAppAdapter developMoreAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        rvMoreapp=findViewById(R.id.rvMoreapp);
        rvMoreapp.setLayoutManager(new GridLayoutManager(ActivityMoreAppAds.this,3));



        loadAd();
        developMoreAppAdapter = new DevelopMoreAppAdapter(ActivityMoreAppAds.this, ActivityHome.arrayMore);
        rvMoreapp.setAdapter(developMoreAppAdapter);

        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setResult(Activity.RESULT_OK);
                finish();

            }
        });
        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Empties rl_adview before adding the banner, so a repeated call shows one banner, not
     * several.
     */
    private void loadAd() {
        LinearLayout linearLayout = findViewById(R.id.rl_adview);
        linearLayout.removeAllViews();
        linearLayout.addView(loadads.getInstance().addbanner(ActivityMoreAppAds.this));
    }
}
