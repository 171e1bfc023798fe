/*
 * Lists fonts as rows that all show the same sample text, each in its own typeface from the fonts
 * folder of the assets, and reports a tapped row's position to the context. That context must
 * implement AdapterCallback: the constructor casts it, so any other context throws
 * ClassCastException.
 */
package com.pridatia.dslrforvivocamera;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String[] fonts;
    private String sample;
    private AdapterCallback mAdapterCallback;

    public interface AdapterCallback {
        void onMethodCallback(int position);
    }

    public HorizontalRecyclerAdapter(Context context, String[] fonts, String sample) {
        this.context = context;
        this.fonts = fonts;
        this.sample = sample;
        this.mAdapterCallback = (AdapterCallback) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        row.setPadding(20, 20, 20, 20);
        // An empty anonymous holder is enough because the TextView itself is the row, reached
        // through itemView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(sample);
        // Loaded again on each bind: a fonts[2] of "a.ttf" reads "fonts/a.ttf" from the assets.
        row.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts[position]));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                mAdapterCallback.onMethodCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }
}
