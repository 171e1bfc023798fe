/*
 * Shows sticker images in a RecyclerView from a list of strings passed to Glide. Each cell shows a
 * progress bar until Glide reports that the image loaded or failed. Tapping a cell passes that
 * cell's string to the hosting context. The context must implement AdapterstickerCallback, or the
 * constructor throws ClassCastException.
 */
package com.pridatia.dslrforvivocamera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.pridatia.dslrforvivocamera.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private int[] items;
    private Context context;
    /**
     * This list supplies the item count, the image for each cell and the value sent on a tap.
     */
    ArrayList<String> alString;

    /**
     * The host receives the tapped sticker's string exactly as it is stored in alString.
     */
    public interface AdapterstickerCallback {
        void onMethodCallbackforsticker(String stickerCallback);
    }

    private AdapterstickerCallback mAdapterCallback;

    public StickerAdapter(Context cxt, ArrayList<String> alString) {
        layoutInflater = LayoutInflater.from(cxt);
        this.context = cxt;
        this.alString = alString;
        try {
            // The context is cast when the adapter is created, so a host without the callback
            // fails immediately instead of on the first tap.
            this.mAdapterCallback = ((AdapterstickerCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");

        }
    }

    public StickerAdapter(Context cxt, int[] items) {
        layoutInflater = LayoutInflater.from(cxt);
        this.context = cxt;
        this.items = items;
        try {
            this.mAdapterCallback = ((AdapterstickerCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");

        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = layoutInflater.inflate(R.layout.listitemsticker, parent, false);
        return new ReyclerViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {

        // The explicit target is needed because Glide 3 takes a Target<GlideDrawable> when a
        // request listener is attached.
        Target<GlideDrawable> target = new GlideDrawableImageViewTarget(holder.imgShape);
        // The spinner is shown on every bind, because a recycled holder may still have it hidden
        // from an earlier load.
        holder.progressBar.setVisibility(View.VISIBLE);

        Glide.with(context)
                .load(alString.get(position))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(250, 250)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> glideTarget, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its default failure handling; only
                        // the spinner is hidden here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> glideTarget, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still put the drawable into the target after
                        // the spinner is hidden.
                        return false;
                    }
                })
                .into(target);

        holder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The string is read at click time using the position captured when the cell
                    // was bound.
                    mAdapterCallback.onMethodCallbackforsticker(alString.get(position));
                } catch (ClassCastException cce) {

                }

            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        return alString.size();
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgShape;
        ProgressBar progressBar;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            imgShape = itemView.findViewById(R.id.imgShape);
            progressBar = itemView.findViewById(R.id.progressBar);
        }

    }

}
