// Stand-in for RxImagePicker: requestImage starts HiddenActivity, which picks a picture in the gallery;
// the returned Observable emits its Uri and completes (on cancel it completes with nothing).
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxImagePicker {
    static PublishSubject<Uri> subject;
    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    /**
     * The source is ignored and the gallery always opens, while RxImagePicker can also use the
     * camera.
     */
    public Observable<Uri> requestImage(Sources source) {
        subject = PublishSubject.create();
        context.startActivity(new Intent(context, HiddenActivity.class));
        return subject;
    }
}
