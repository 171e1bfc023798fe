/*
 * Shows one saved picture, the file held in Constant's shared instance, with a banner from loadads
 * above it and a back arrow. Whoever opens this screen must set that file first; in ChooserTest,
 * opening an item in Activity_own does so.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.model.Constant;

public class ActivityOutput extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        LinearLayout layout = findViewById(R.id.banner_container);
        layout.addView(loadads.getInstance().addbanner(this));
        ((ImageView) findViewById(R.id.ivOutput)).setImageURI(Uri.fromFile(Constant.getInstance().file));
        // The back arrow calls onBackPressed, so it closes this screen just as the device's back
        // key does.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
