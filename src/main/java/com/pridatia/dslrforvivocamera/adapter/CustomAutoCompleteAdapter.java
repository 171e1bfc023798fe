/*
 * Offers the given strings as suggestions, one per row, in Android's built-in one-line dropdown
 * layout.
 */
package com.pridatia.dslrforvivocamera.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class CustomAutoCompleteAdapter extends ArrayAdapter<String> {

    public interface AdapterremoveCallback {
        void onMethodCallbackforremove(int position);
    }

    public CustomAutoCompleteAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_dropdown_item_1line, items);
    }
}
