/*
 * Shows each item's picture as a tappable image in a strip, passing that item's filter and
 * position to the callback given at construction; the list is kept by reference, so later changes
 * show after a notify call.
 */
package com.pridatia.dslrforvivocamera.ImgFilter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ThumbnailItem> items;
    private ThumbnailCallback callback;

    public ThumbnailsAdapter(List<ThumbnailItem> items, ThumbnailCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView row = new ImageView(parent.getContext());
        // Matches the strip's height; with adjustViewBounds the width follows the picture's aspect
        // ratio.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        row.setAdjustViewBounds(true);
        row.setPadding(5, 5, 5, 5);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ThumbnailItem item = items.get(position);
        ((ImageView) holder.itemView).setImageBitmap(item.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item and position are captured at bind time, so a tap reports what this row last
                // showed.
                callback.onThumbnailClick(item.filter, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
