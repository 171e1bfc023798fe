/*
 * Process-wide helper, reached through the lazily created getInstance singleton. It loads asset
 * files into public fields, shows and hides one progress dialog, and checks for an active network.
 * getthumb fills both drawables and framedrawables from the thumb and frame asset folders but
 * returns only the first, so callers read framedrawables from the instance after calling it.
 * showprogress stores its dialog in a field that hideprogress later dismisses, so the two work as
 * a pair on the same instance.
 */
package com.pridatia.dslrforvivocamera.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.pridatia.dslrforvivocamera.R;

import java.io.IOException;
import java.io.InputStream;

public class Showpopup {
    /**
     * Fixed table of color ints exposed for other classes; nothing in this class reads it.
     */
    public static final int[]                     COLORS    = new int[]
            { -16777216, -1, -10215914, -5688794, -2520960, -11918502, -15383712, -14388829,
                    -5649181, -15443406, -14509740, -8532320, -8559096, -2839539, -399457, -9556992,
                    -4568576, -1197159, -14997967, -13746093, -5327169, -16777216, -16776961, -16711936,
                    -65536, -256, -16711681, -65281, -12566464, -8355712, -8355585, -8323200,
                    -32640, -128, -8323073, -32513, -1499549, -769226, -43230, -26624,
                    -16121, -8569704, -5317, -3285959, -7617718, -11751600, -16738680, -16728876,
                    -16537100, -14575885, -12627531, -10011977, -6543440, -5434281, -3790808, -2604267,
                    -1086464, -28928, -415707, -6382300, -11171025, -13730510, -16750244, -16743537,
                    -16615491, -15374912, -14142061, -12245088, -9823334, -16777088, -16744448, -2968354,
                    -8388608, -8388480, -8355840, -16744320, -8355712, -12566464, -16776961, -16711936,
                    -65536, -65281, -256, -16711681 };
    private static Showpopup mInstance = null;
    public Drawable[] drawables, framedrawables;
    public String[] fontpath;
    public   Bitmap                      bitmap     = null;
    public   Bitmap                      bitmaptext = null;

    public static Showpopup getInstance() {
        // The instance is created on the first call and later calls return the same object, so
        // fields set through one caller are seen by all.
        if (mInstance == null) {
            mInstance = new Showpopup();
        }
        return mInstance;
    }
    public Drawable[] getthumb(Activity activity){

        try
        {
            String[] files = activity.getAssets().list("thumb");
            // The array is sized to the folder listing so index i matches files[i]. If opening a
            // file throws, the loop stops and the later slots stay null.
            drawables = new Drawable[files.length];
            for (int i = 0; i < files.length; i++)
            {
                InputStream ims = activity.getAssets().open("thumb/" + files[i]);
                Drawable d = Drawable.createFromStream(ims, null);
                drawables[i] = d;
            }
        }
        catch (IOException ex)
        {
        }
        // A separate try block means a failure in the thumb folder does not stop the frames from
        // loading.
        try
        {
            String[] files = activity.getAssets().list("frame");
            framedrawables = new Drawable[files.length];
            for (int i = 0; i < files.length; i++)
            {
                InputStream ims = activity.getAssets().open("frame/" + files[i]);
                Drawable d = Drawable.createFromStream(ims, null);
                framedrawables[i] = d;
            }
        }
        catch (IOException ex)
        {
        }
        return drawables;
    }
    public String[] getfont(Activity activity){
        try {
            // If listing fails, fontpath keeps its previous value, or null if it was never loaded.
            fontpath = activity.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontpath;
    }
    AlertDialog alertDialog;
    public void showprogress(Activity activity){
        AlertDialog.Builder    builder    = new AlertDialog.Builder(activity);
        LayoutInflater         inflater   = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        builder.setView(inflater.inflate(R.layout.progressdialog, null));
        // This overwrites any earlier dialog reference, so hideprogress can dismiss only the most
        // recent dialog.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // The transparent window background leaves only the inflated progress layout visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
    public void hideprogress(){
        try {
            // The null check lets hideprogress run safely before any showprogress call.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Connected here means only that some active network exists; nothing checks whether it can
        // reach a server.
        return cm.getActiveNetworkInfo() != null;
    }
}
