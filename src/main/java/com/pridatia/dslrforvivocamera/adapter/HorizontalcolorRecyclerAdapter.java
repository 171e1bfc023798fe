/*
 * Shows a horizontal list of color swatches from a list of ColorModel and tracks a single
 * selection. Position 0 is a transparent "no color" entry; every other position tints a round
 * drawable with the model's color. A tap clears every item's selected flag, selects the tapped
 * item unless it is position 0, reports the position to the hosting context and rebinds all rows
 * so only the selected swatch shows a border. The context passed in must implement
 * AdapterCallback.
 */
package com.pridatia.dslrforvivocamera.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.model.ColorModel;

import java.util.ArrayList;

public class HorizontalcolorRecyclerAdapter extends RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private ArrayList<ColorModel> items;
    private Context context;

    /**
     * The hosting context implements this interface to receive the index of the tapped swatch,
     * including 0 for the transparent entry.
     */
    public interface AdapterCallback {
        void oncolorCallback(int Position);
    }

    private AdapterCallback mAdapterCallback;

    public HorizontalcolorRecyclerAdapter(Context cxt, ArrayList<ColorModel> items) {
        layoutInflater = LayoutInflater.from(cxt);
        this.context = cxt;
        this.items = items;
        try {
            // The context is cast here, so a host that does not implement AdapterCallback fails at
            // construction with a clear message rather than later on a tap.
            this.mAdapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");

        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = layoutInflater.inflate(R.layout.colorlistitem, parent, false);
        return new ReyclerViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {

        // Index 0 always shows the transparent image and ignores its model's color.
        if (position == 0) {
            Drawable image= ContextCompat.getDrawable(context, R.mipmap.transparentimg);
            holder.cardfont.setImageDrawable(image);
        }else {
            Drawable spotDrawable = ContextCompat.getDrawable(context, R.drawable.round_color);
            // getColorId is used as an ARGB color int, not a resource ID; SRC_IN keeps the
            // drawable's round shape and fills it with that color.
            spotDrawable.setColorFilter(new PorterDuffColorFilter(items.get(position).getColorId(),
                    PorterDuff.Mode.SRC_IN));
            holder.cardfont.setImageDrawable(spotDrawable);
        }
        if (items.get(position).isSelected()){
            holder.rlClick.setBackgroundResource(R.drawable.round_color_border);
        } else {
            // Resource 0 removes the background, so a recycled row does not keep a border from an
            // earlier selection.
            holder.rlClick.setBackgroundResource(0);
        }
        holder.cardfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first keeps at most one item selected.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(false);
                }

                // The transparent entry is never marked selected, so tapping it leaves no border
                // shown.
                if (position != 0)
                items.get(position).setSelected(true);

                try {
                    mAdapterCallback.oncolorCallback(position);
                } catch (ClassCastException cce) {

                }

                // Every row is rebound, because the item that was selected before may be anywhere
                // in the list and needs its border removed.
                notifyDataSetChanged();
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView cardfont;

        RelativeLayout rlClick;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            cardfont = itemView.findViewById(R.id.cardfont);
            rlClick = itemView.findViewById(R.id.rlClick);
        }

    }

}
