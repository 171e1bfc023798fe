/*
 * Shows the images saved in the app's external folder in a two-column grid, letting the user
 * delete one after a confirmation dialog or open one in ActivityOutput. getData lists the folder
 * into the files field and builds a fresh adapter each time; it runs from onCreate and again after
 * each delete. The adapter reads files for its count and for the item a delete or tap refers to,
 * and mData only for loading thumbnails. A selected file reaches ActivityOutput through the shared
 * Constant instance, not through the intent.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.model.Constant;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;

import java.io.File;

public class Activity_own extends AppCompatActivity {

    /**
     * Binds one row per File: a thumbnail, a delete card and a card that opens the image.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private File[] mData;

        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context, File[] data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.row_save, parent, false);
            return new ViewHolder(view);
        }

        // binds the image file to the ImageView in each row
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Glide.with(Activity_own.this) ties the load to this activity's lifecycle, so pending
            // loads stop when the activity is destroyed.
            Glide.with(Activity_own.this).load(mData[position]).into(holder.img_data);
            holder.cvDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog cannot be cancelled, so it closes only through Yes or No, and No
                    // does nothing.
                    new FancyAlertDialog.Builder(Activity_own.this)
                            .setTitle("Delete Image")
                            .setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                            .setMessage("Are you sure you want delete image?")
                            .setPositiveBtnBackground(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                            .setPositiveBtnText("Yes")
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setNegativeBtnText("No")
                            .setIcon(R.mipmap.ic_delete, Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {

                                @Override
                                public void OnClick() {
                                    // position was captured when the row was bound; because
                                    // getData replaces the adapter after a delete, the remaining
                                    // rows are rebound with fresh positions.
                                    File file = files[position];
                                    if (file != null && file.exists()) {
                                        // delete removes the file now; deleteOnExit also registers
                                        // it for removal when the VM exits, and a failed delete is
                                        // not reported.
                                        file.deleteOnExit();
                                        file.delete();
                                    }
                                    // Relists the folder so the grid no longer shows the deleted
                                    // file.
                                    getData();
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {

                                @Override
                                public void OnClick() {
                                }
                            })
                            .build();
                }
            });
            holder.cvMainClick.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Hands the chosen file over through the Constant singleton; ActivityOutput is
                    // started with no extras.
                    Constant.getInstance().file = files[position];
                    startActivity(new Intent(Activity_own.this, ActivityOutput.class));
                }
            });

        }

        @Override
        public int getItemCount() {
            return files.length;
        }


        /**
         * Looks up the three row views once per holder, so binding does not search the row layout
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            CardView cvDelete, cvMainClick;
            ImageView img_data;
            ViewHolder(View itemView) {
                super(itemView);
                cvDelete = itemView.findViewById(R.id.cvDelete);
                img_data = itemView.findViewById(R.id.img_list_image);
                cvMainClick = itemView.findViewById(R.id.cvMainClick);
            }
            @Override
            public void onClick(View view) {
            }

        }

    }

    RecyclerView PhoneVideoList;
    TextView txt_label;

    /**
     * Result of the last listing; null when the folder is missing or cannot be read.
     */
    File[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own);
        System.gc();
        txt_label = findViewById(R.id.txt_lable);
        PhoneVideoList = findViewById(R.id.PhoneVideoList);
        bannerads();
        getData();
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void bannerads() {
        LinearLayout layout = findViewById(R.id.banner_container);
        layout.addView(loadads.getInstance().addbanner(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies slide_out_right as both the enter and the exit animation of the transition that
        // finishing starts.
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_out_right);
    }

    public void getData() {
        // The folder sits under the external storage root and is named after the app_name string.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name));
        try {
            // listFiles returns null when the folder does not exist; reading length below then
            // throws, the catch swallows it and files stays null.
            this.files = dir.listFiles();
            Log.d("Files", "Size: " + this.files.length);
            for (int i = 0; i < this.files.length; i++) {
                Log.d("Files", "FileName:" + this.files[i].getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no folder or no files, the empty-state label is shown and no new adapter is set.
        if (this.files == null || this.files.length <= 0) {
            txt_label.setVisibility(View.VISIBLE);
            return;
        }
        txt_label.setVisibility(View.GONE);
        // Two columns per row; the layout manager and adapter are replaced on every call.
        PhoneVideoList.setLayoutManager(new GridLayoutManager(this, 2));
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(this, this.files);
        PhoneVideoList.setAdapter(adapter);
    }

    public static File share_file;
}
