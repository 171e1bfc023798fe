/*
 * Turns a layout id plus the tag on its root view into a binding object, and a tag back into a
 * layout id; dialog_save_memes is the only layout recognised, and other ids or tags give null or
 * 0.
 */
package android.databinding;

import android.view.View;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.databinding.DialogSaveMemesBindingImpl;

// What the data-binding compiler generates for this app: its one binding layout, dialog_save_memes.
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 15;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.dialog_save_memes) {
            Object tag = view.getTag();
            // Only this exact tag is accepted; a null or different tag on a dialog_save_memes view
            // throws rather than returning null.
            if ("layout/dialog_save_memes_0".equals(tag)) {
                return new DialogSaveMemesBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_save_memes is invalid. Received: " + tag);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return "layout/dialog_save_memes_0".equals(tag) ? R.layout.dialog_save_memes : 0;
    }

    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
