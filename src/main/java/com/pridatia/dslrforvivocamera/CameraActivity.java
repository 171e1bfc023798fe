/*
 * Asks a camera app to save a photo into camera.jpg in the app's external files folder, handed
 * over through the FileProvider, then opens the preview screen with the file's path if the capture
 * succeeded.
 */
package com.pridatia.dslrforvivocamera;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.pridatia.dslrforvivocamera.activity.PriviewCameraIMageActivity;

import java.io.File;

public class CameraActivity extends AppCompatActivity {
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        file = new File(getExternalFilesDir(null), "camera.jpg");
        // Only on a first start: after recreation the capture request is already out and its
        // result still comes back here.
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(this, PriviewCameraIMageActivity.class);
            intent.putExtra("imageUri", file.getPath());
            startActivity(intent);
        }
        // Finishes after a cancelled capture as well, returning to the screen that started this
        // one.
        finish();
    }
}
