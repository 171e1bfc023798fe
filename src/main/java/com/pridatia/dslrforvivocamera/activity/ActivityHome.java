/*
 * Runs the home screen: on creation it asks for storage and camera permissions, fetches a list of
 * promoted apps and banners from a remote service, and wires a rate button and a start button. The
 * fetched lists live in two static fields, so ActivityMoreAppAds can show the same apps later
 * without fetching again, but only after GetMore has filled them. Pressing back opens
 * ActivityMoreAppAds with request code 1001, and onActivityResult closes this screen only when
 * that screen returns RESULT_OK. The rating dialog is kept in the alertDialog field so that its
 * listeners can dismiss it.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.gson.Gson;
import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.adapter.DemoInfiniteAdapter;
import com.pridatia.dslrforvivocamera.adapter.DevelopMoreAppAdapter;
import com.pridatia.dslrforvivocamera.model.MoreAppModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHome extends AppCompatActivity {

    /**
     * Set by showrating before the dialog is shown. The listeners read this field at click time,
     * so they dismiss whichever dialog was created last.
     */
    AlertDialog alertDialog;
    /**
     * Static so other screens, such as ActivityMoreAppAds, can read the list fetched here. GetMore
     * clears and refills both lists on each successful reply, and they stay empty until then.
     */
    public static ArrayList<MoreAppModel> arrayMore = new ArrayList<>();
    public static ArrayList<MoreAppModel> arrayMorebanner = new ArrayList<>();


    LoopingViewPager loopingViewPager;
    DemoInfiniteAdapter demoInfiniteAdapter;
    RecyclerView rvMoreapp;
    VideoView view;

    ArrayList<Integer> arrayBanner = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The permission request starts first. Its outcome arrives later through the Dexter
        // listener, so the rest of onCreate runs whatever the user chooses.
        requestPermission(ActivityHome.this);
        loopingViewPager = findViewById(R.id.viewpager);
        rvMoreapp = findViewById(R.id.rvMoreapp);
        // Must come after rvMoreapp and loopingViewPager are found, because the success callback
        // sets adapters on both.
        GetMore();
        findViewById(R.id.cvRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showrating();
            }
        });

        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityHome.this, ChooesActivity.class));
            }
        });
    }

    /**
     * Static and takes an Activity so any screen can reuse it. The settings dialog and the
     * settings intent both use the passed activity, not this one.
     */
    public static void requestPermission(final Activity activity) {
        Dexter.withActivity(activity)
                .withPermissions(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(final MultiplePermissionsReport report) {
                report.areAllPermissionsGranted();
                // Only a permanent denial leads to the dialog, because the system will no longer
                // show its own prompt and the user must change the permission in settings.
                // Ordinary denials show nothing.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Change Permissions in Settings");
                    AlertDialog alert = builder
                            .setMessage("" +
                                    "\nClick SETTINGS to Manually Set" +
                                    "\nPermissions to use this app")
                            .setCancelable(false).setPositiveButton("SETTINGS",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The package URI opens the settings screen on this
                                            // app's own entry. The result comes back under code
                                            // 1000, which this class's onActivityResult ignores
                                            // because it only checks 1001.
                                            Intent intent = new Intent(android.provider.
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package",
                                                    activity.getPackageName(), null);
                                            intent.setData(uri);
                                            activity.startActivityForResult(intent, 1000);
                                        }
                                    }).create();
                    alert.show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(final List<PermissionRequest> permissions,
                                                           final PermissionToken token) {
                // Continuing with no rationale lets the system prompt appear again at once.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * Builds a custom rating dialog from layoutrating. Both text buttons only close it, and
     * choosing stars decides the next step.
     */
    public void showrating() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layoutrating, null);


        TextView Tvlater = layout.findViewById(R.id.Tvlater);
        TextView Tvno = layout.findViewById(R.id.Tvno);
        RatingBar ratingBar = layout.findViewById(R.id.ratingBar);

        Tvlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        Tvno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating of 4 or more opens this app's store page, built from getPackageName.
                // For example, 3.5 stars only shows a thank-you toast. Either way the dialog
                // closes after one change.
                if (rating >= 4) {
                    final String appName = getPackageName();

                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + appName));
                    startActivity(rateIntent);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(ActivityHome.this, "Thank you for review", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            }
        });

        builder.setView(layout);
        // If creating or showing the dialog throws, the error is only logged and no dialog
        // appears.
        try {
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            // A transparent window background lets the inflated layout's own shape show in place
            // of the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts this app's package name to the more-apps service. On a JSON object reply it fills
     * arrayMore and arrayMorebanner and binds them to the grid and the looping pager. A progress
     * dialog that can't be cancelled blocks the screen until one of the four callbacks dismisses
     * it.
     */
    public void GetMore() {

        final ProgressDialog d = new ProgressDialog(this);
        d.setMessage("Loading...");
        d.setCancelable(false);
        d.show();
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("package", getPackageName());
        client.post("https://moreapps.example/getMoreApps", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                d.dismiss();

                try {

                    // Both lists are cleared first, so a repeat fetch replaces the earlier results
                    // instead of adding to them.
                    arrayMore.clear();
                    arrayMorebanner.clear();
                    // The reply must hold the arrays data.moreApp and data.bannerAds. If either is
                    // missing, the JSONException skips everything below, the lists stay empty and
                    // the grid and pager get no adapter.
                    JSONObject data = response.getJSONObject("data");
                    JSONArray moreApp = data.getJSONArray("moreApp");
                    JSONArray bannerAds = data.getJSONArray("bannerAds");

                    for (int i = 0; i < moreApp.length(); i++) {
                        JSONObject arr = moreApp.getJSONObject(i);
                        MoreAppModel model = new Gson().fromJson(arr.toString(), MoreAppModel.class);
                        arrayMore.add(model);

                        // MANUFACTURER is lowercased but the name is not, so only a lowercase
                        // occurrence in the name counts. For example, with maker Xyz a name
                        // containing xyz matches, but one containing only Xyz does not.
                        String brand = Build.MANUFACTURER;

                        // apps named after the device maker are moved to the front
                        if (model.getName().contains(brand.toLowerCase())) {
                            // The model was just appended at the end. Removing it and inserting it
                            // at index 0 puts it first, so if A and then B match, the list starts
                            // B, A.
                            int index = arrayMore.indexOf(model);
                            arrayMore.remove(index);
                            arrayMore.add(0, model);
                        }
                    }

                    for (int i = 0; i < bannerAds.length(); i++) {
                        JSONObject arr = bannerAds.getJSONObject(i);
                        MoreAppModel model = new Gson().fromJson(arr.toString(), MoreAppModel.class);
                        arrayMorebanner.add(model);
                    }

                    // The grid has three columns per row.
                    rvMoreapp.setLayoutManager(new GridLayoutManager(ActivityHome.this, 3));
                    DevelopMoreAppAdapter developMoreAppAdapter = new DevelopMoreAppAdapter(ActivityHome.this, arrayMore);
                    rvMoreapp.setAdapter(developMoreAppAdapter);


                    // With clipping off and 50 pixels of padding left and right, the neighbouring
                    // banners show at the sides of the current one.
                    loopingViewPager.setClipToPadding(false);
                    loopingViewPager.setPadding(50, 0, 50, 0);
                    demoInfiniteAdapter = new DemoInfiniteAdapter(ActivityHome.this, arrayMorebanner, true);
                    loopingViewPager.setAdapter(demoInfiniteAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                try {
                    d.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Both failure overloads only close the progress dialog. On an error the grid and
            // pager get no new adapter, and the static lists keep their earlier contents.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                d.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse
            ) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                try {
                    d.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Back does not leave at once: it opens ActivityMoreAppAds and waits for its answer under code
     * 1001.
     */
    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, ActivityMoreAppAds.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only RESULT_OK from request 1001 closes this screen. RESULT_CANCELED, which also
            // comes back when the user backs out of that screen, keeps the user here.
            if (requestCode == 1001) {
                if (resultCode == RESULT_OK) {
                    finish();
                }
            }
        } catch (Exception e) {

        }
    }
}
