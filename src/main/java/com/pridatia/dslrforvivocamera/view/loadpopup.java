/*
 * Holds one shared instance that supports the photo screens. It loads the "sketch" images from the
 * assets, shows and hides a progress spinner, and runs the save flow. In that flow,
 * saveMemesDialog lets the user pick an output scale and stores it in savetype. saveMemes then
 * renders the view at that scale, and savefinalImage writes a JPEG and waits for the fullads
 * callback before opening the next screen. Because the instance lives for the whole process,
 * savetype, sketch and hud keep their values between calls and across activities.
 */
package com.pridatia.dslrforvivocamera.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.activity.ActivityImageEditor;
import com.pridatia.dslrforvivocamera.activity.ActivityOutput;
import com.pridatia.dslrforvivocamera.admodel.fullads;
import com.pridatia.dslrforvivocamera.databinding.DialogSaveMemesBinding;
import com.pridatia.dslrforvivocamera.model.Constant;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class loadpopup {

    /**
     * Created on the first getInstance call and then returned to every caller, so all screens
     * share the fields below.
     */
    private static loadpopup mInstance = null;
    private Context context;
    private KProgressHUD hud;
    public boolean isratepopup = false;
    AlertDialog alertDialog;

    Dialog dialogSaveMemes;
    /**
     * Output scale choice: 0 is the view's own size, 1 is 1.5x and 2 is 2x. It is remembered
     * between dialog openings, and saveMemes saves nothing for any other value.
     */
    int savetype = 0;

    public static loadpopup getInstance() {
        if (mInstance == null) {
            mInstance = new loadpopup();
        }
        return mInstance;
    }
    public Bitmap bitmap;
    public Drawable[] thumb, overlay, mask;
    public Drawable[] sketch;
    /**
     * Scratch list of asset names, cleared at the start of each getsketchthumb call.
     */
    private ArrayList<String> temp = new ArrayList<>();

    /**
     * Lists the root asset folder and keeps every name containing "sketch". It decodes each of
     * those into a Drawable, in sorted order, and stores the array in the sketch field as well as
     * returning it.
     */
    public Drawable[] getsketchthumb(Activity activity) {
        temp.clear();
        try {
            try {
                String[] assets = activity.getAssets().list("");
                for (int i = 0; i < assets.length; i++) {
                    if (assets[i].contains("sketch")) {
                        temp.add(assets[i]);
                    }
                }
                // Plain string ordering, so "sketch10.png" comes before "sketch2.png". Array
                // indexes follow this order, not numeric order.
                Collections.sort(temp);
                // The new array replaces the field before any file is opened. If an open throws
                // partway, the entries from the failing index onward stay null and that partial
                // array is returned.
                sketch = new Drawable[temp.size()];
                for (int i = 0; i < temp.size(); i++) {
                    InputStream ims = activity.getAssets().open(temp.get(i));
                    Drawable d = Drawable.createFromStream(ims, null);
                    sketch[i] = d;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            // any other failure leaves the previous sketch array in place
        }
        return sketch;
    }


    /**
     * Builds a new spinner each time and overwrites hud, so hideprogress only reaches the most
     * recent one. It cannot be cancelled by the user, so hideprogress must be called to remove it.
     */
    public void showprogress(Activity activity) {
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDimAmount(0.5f)
                .setCancellable(false);
        hud.show();
    }

    /**
     * Does nothing when no spinner was created or it is already hidden. Errors from dismiss, for
     * example after the activity has gone, are printed and not rethrown.
     */
    public void hideprogress() {
        try {
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the save-size dialog. It labels the three options with the view's current pixel size
     * at 1x, 1.5x and 2x, and lets the buttons change savetype. The save button hands the view and
     * the iscalleditor flag on to saveMemes.
     */
    public void saveMemesDialog(final View view, final Activity context, boolean iscalleditor) {
        DialogSaveMemesBinding dialogSaveMemesBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_save_memes, null, false);
        dialogSaveMemes = new Dialog(context, R.style.MemesDialog);
        dialogSaveMemes.setCancelable(true);
        dialogSaveMemes.setContentView(dialogSaveMemesBinding.getRoot());
        dialogSaveMemes.show();
        dialogSaveMemesBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSaveMemes.dismiss();
            }
        });

        // Marks the option remembered from the last use. Only the chosen option is set dark here,
        // and the other two keep the colours from the layout.
        if (savetype == 0) {
            dialogSaveMemesBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default);
            dialogSaveMemesBinding.tvSaveDefault.setTextColor(ContextCompat.getColor(context, R.color.black_light));
            dialogSaveMemesBinding.tvSaveNormal.setTextColor(ContextCompat.getColor(context, R.color.black_light));
        } else if (savetype == 1) {
            dialogSaveMemesBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x);
            dialogSaveMemesBinding.tvSave1o5X.setTextColor(ContextCompat.getColor(context, R.color.black_light));
            dialogSaveMemesBinding.tvSaveLarge.setTextColor(ContextCompat.getColor(context, R.color.black_light));
        } else if (savetype == 2) {
            dialogSaveMemesBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x);
            dialogSaveMemesBinding.tvSave2X.setTextColor(ContextCompat.getColor(context, R.color.black_light));
            dialogSaveMemesBinding.tvSaveExtraLarge.setTextColor(ContextCompat.getColor(context, R.color.black_light));
        }
        dialogSaveMemesBinding.tvSaveDefault.setText(view.getWidth() + "x" + view.getHeight());
        // The cast drops the fraction: a 1001x720 view is shown as "1501x1080".
        dialogSaveMemesBinding.tvSave1o5X.setText((int) (view.getWidth()* 1.5) + "x" + (int) (view.getHeight() * 1.5));
        dialogSaveMemesBinding.tvSave2X.setText((view.getWidth()* 2) + "x" + (view.getHeight() * 2));

        dialogSaveMemesBinding.btnSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSaveMemes.dismiss();
                // Renders with whatever savetype holds at the moment of the click, so a size
                // picked earlier in this dialog applies.
                saveMemes(view,false,context,iscalleditor);
            }
        });
        dialogSaveMemesBinding.btnSaveDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option button sets savetype, darkens its own icon and labels, and greys the
                // other two, so exactly one option looks selected.
                savetype = 0;
                dialogSaveMemesBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default);
                dialogSaveMemesBinding.tvSaveDefault.setTextColor(ContextCompat.getColor(context, R.color.black_light));
                dialogSaveMemesBinding.tvSaveNormal.setTextColor(ContextCompat.getColor(context, R.color.black_light));

                dialogSaveMemesBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x_gray);
                dialogSaveMemesBinding.tvSave1o5X.setTextColor(ContextCompat.getColor(context, R.color.grey));
                dialogSaveMemesBinding.tvSaveLarge.setTextColor(ContextCompat.getColor(context, R.color.grey));
                dialogSaveMemesBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x_gray);
                dialogSaveMemesBinding.tvSave2X.setTextColor(ContextCompat.getColor(context, R.color.grey));
                dialogSaveMemesBinding.tvSaveExtraLarge.setTextColor(ContextCompat.getColor(context, R.color.grey));
            }
        });
        dialogSaveMemesBinding.btnSave1o5X.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savetype = 1;
                dialogSaveMemesBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x);
                dialogSaveMemesBinding.tvSave1o5X.setTextColor(ContextCompat.getColor(context, R.color.black_light));
                dialogSaveMemesBinding.tvSaveLarge.setTextColor(ContextCompat.getColor(context, R.color.black_light));

                dialogSaveMemesBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default_gray);
                dialogSaveMemesBinding.tvSaveDefault.setTextColor(ContextCompat.getColor(context, R.color.grey));
                dialogSaveMemesBinding.tvSaveNormal.setTextColor(ContextCompat.getColor(context, R.color.grey));
                dialogSaveMemesBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x_gray);
                dialogSaveMemesBinding.tvSave2X.setTextColor(ContextCompat.getColor(context, R.color.grey));
                dialogSaveMemesBinding.tvSaveExtraLarge.setTextColor(ContextCompat.getColor(context, R.color.grey));
            }
        });
        dialogSaveMemesBinding.btnSave2X.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savetype = 2;
                dialogSaveMemesBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x);
                dialogSaveMemesBinding.tvSave2X.setTextColor(ContextCompat.getColor(context, R.color.black_light));
                dialogSaveMemesBinding.tvSaveExtraLarge.setTextColor(ContextCompat.getColor(context, R.color.black_light));

                dialogSaveMemesBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default_gray);
                dialogSaveMemesBinding.tvSaveDefault.setTextColor(ContextCompat.getColor(context, R.color.grey));
                dialogSaveMemesBinding.tvSaveNormal.setTextColor(ContextCompat.getColor(context, R.color.grey));
                dialogSaveMemesBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x_gray);
                dialogSaveMemesBinding.tvSave1o5X.setTextColor(ContextCompat.getColor(context, R.color.grey));
                dialogSaveMemesBinding.tvSaveLarge.setTextColor(ContextCompat.getColor(context, R.color.grey));
            }
        });
    }

    /**
     * Draws the view into an ARGB_8888 bitmap the size of the view, scales it when savetype asks
     * for it, and passes it to savefinalImage. The view must already be laid out, because a zero
     * width or height makes createBitmap throw.
     */
    public void saveMemes(View view, boolean isInterstitialAd, Activity activity,boolean iscalleditor) {
        if(savetype == 0) {
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);
            savefinalImage(b,activity,iscalleditor);
        } else if (savetype == 1){
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);
            // A 1080x720 view becomes a 1620x1080 bitmap. The float size is rounded by the matrix
            // scaling inside getResizedBitmap.
            b = getResizedBitmap(b, (view.getWidth()* 1.5f), (view.getHeight() * 1.5f));
            savefinalImage(b,activity,iscalleditor);
        } else if (savetype == 2) {
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);
            b = getResizedBitmap(b, (view.getWidth()* 2f), (view.getHeight() * 2f));
            savefinalImage(b,activity,iscalleditor);
        }
    }
    /**
     * Works out a separate factor for each axis from the target size and the current size. For
     * example, 1620 / 1080 gives 1.5 for width.
     */
    private Bitmap getResizedBitmap(Bitmap bmp, float newWidth, float newHeight) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);
        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bmp, 0, 0, width, height, matrix, false);
        // Frees the source pixels, so callers must use only the returned bitmap afterwards.
        bmp.recycle();
        return resizedBitmap;
    }
    /**
     * Writes the bitmap as a quality-100 JPEG into a folder named after the app at the external
     * storage root. It then publishes the file and lets fullads decide when navigation happens.
     */
    private void savefinalImage(Bitmap finalBitmap, final Activity activity,boolean iscalleditor) {
        String root = Environment.getExternalStorageDirectory().toString();
        File fileDir = new File(root + "/" + activity.getString(R.string.app_name));
        fileDir.mkdirs();
        // Names have one-second resolution. Two saves within the same second get the same name,
        // and the delete below lets the later one replace the earlier.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());
        String fname = "photo" + currentDateandTime + ".jpg";
        File fileuri = new File(fileDir, fname);
        if (fileuri.exists()) {
            fileuri.delete();
        }
        try {
            // If opening or writing fails, the error is only printed. The file is still published
            // and navigation still goes ahead below.
            FileOutputStream out = new FileOutputStream(fileuri);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored on the shared Constant instance so other code can find the last saved image.
        Constant.getInstance().file = fileuri;

        // Navigation runs inside the fullads callback, so nothing opens until that callback fires.
        // With iscalleditor the editor gets the file URI string under "imageUri"; otherwise the
        // output screen opens.
        fullads.getInstance().showad(activity, new fullads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                if(iscalleditor) {
                    Uri fileUri = Uri.fromFile(fileuri);
                    Intent intent = new Intent(activity, ActivityImageEditor.class);
                    intent.putExtra("imageUri", fileUri.toString());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ActivityOutput.class);
                    activity.startActivity(intent);
                    // Finishes the calling activity so pressing back from the output screen does
                    // not return to it.
                    activity.finish();
                }
            }
        });
    }

    /**
     * Palette of colours packed as ARGB ints. Values with the alpha byte's high bit set show as
     * negative in Java, and 0 means fully transparent.
     */
    public static final int[] COLORS = new int[]{0, -16777216, -1, -10215914, -5688794, -2520960, -11918502, -15383712,
            -14388829, -5649181, -15443406, -14509740, -8532320, -8559096, -2839539, -399457, -9556992, -4568576,
            -1197159, -14997967, -13746093, -5327169, -16777216, -16776961, -16711936, -65536, -256, -16711681, -65281,
            -12566464, -8355712, -8355585, -8323200, -32640, -128, -8323073, -32513, -1499549, -769226, -43230, -26624,
            -16121, -8569704, -5317, -3285959, -7617718, -11751600, -16738680, -16728876, -16537100, -14575885,
            -12627531, -10011977, -6543440, -5434281, -3790808, -2604267, -1086464, -28928, -415707, -6382300,
            -11171025, -13730510, -16750244, -16743537, -16615491, -15374912, -14142061, -12245088, -9823334, -16777088,
            -16744448, -2968354, -8388608, -8388480, -8355840, -16744320, -8355712, -12566464, -16776961, -16711936,
            -65536, -65281, -256, -16711681};
}
