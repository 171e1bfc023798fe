/*
 * Holds app-wide shared state in static fields, plus a lazily created singleton, and loads a
 * sticker list over HTTP. getsticker returns the static list at once. When that list is empty, it
 * also starts an asynchronous GET whose JSON "data" array fills the list later. The stored
 * callback is told of success or failure once and then cleared, so the returned list may still be
 * empty until that callback fires.
 */
package com.pridatia.dslrforvivocamera.model;

import android.graphics.Bitmap;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Constant {

     private  static Constant mInstance;
     public static Bitmap appbitmap;
    public Bitmap erasebitmap;
    public File file;
    public Bitmap bitmap;
    public static MyCallback myCallback;
    public static ArrayList<wallpaper> Wallpaperlist = new ArrayList<>();
    public static ArrayList<wallpaper> stickerlist = new ArrayList<>();
    /**
     * Lazily creates the single instance on first call, with no synchronization around the null
     * check.
     */
    public static Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Constant();
        }
        return mInstance;
    }
    public static ArrayList<wallpaper> getsticker(final MyCallback callback) {
        // Kept in a static field, so a newer caller replaces any callback still waiting from an
        // earlier call.
        myCallback = callback;
        if (stickerlist.size()<=0)
        {
           // A one-element array lets the anonymous handler change the flag, because captured
           // locals must be effectively final.
           final boolean[] failure = {false};
            AsyncHttpClient client = new AsyncHttpClient();
            client.get("http://api.example/GetStorySticker", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    failure[0] = true;
                    if (myCallback != null) {
                        myCallback.callbackCall(failure[0]);
                        myCallback = null;
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Sends text-body failures through the JSON failure path, so both kinds report
                    // to the callback the same way.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }

                // A top-level JSON array is ignored, so no callback is made for it; only an object
                // response is parsed.
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    try {
                        // Each element's name, image and sticker become category, thumb and
                        // images. A missing key throws JSONException and reports failure, but
                        // elements added before it stay in the list.
                        JSONArray array = response.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            wallpaper wallpaper = new wallpaper();
                            wallpaper.setCategory(object.getString("name"));
                            wallpaper.setThumb(object.getString("image"));
                            wallpaper.setImages(object.getString("sticker"));
                            stickerlist.add(wallpaper);
                        }
                        failure[0] =false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        failure[0] =true;
                    }

                    // The callback is cleared after use, so it fires at most once per request.
                    if (myCallback != null) {
                        myCallback.callbackCall(failure[0]);
                        myCallback = null;
                    }
                }
            });

        }
        return stickerlist;
    }


    public interface MyCallback {
        void callbackCall(boolean failure);
    }

}
