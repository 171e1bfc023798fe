/*
 * Binds a RecyclerView of app entries from a list of MoreAppModel. Each row shows the entry's name
 * and a logo loaded by Glide at 200x200. Tapping the card opens the entry's URL with an
 * ACTION_VIEW intent when that URL is not empty. A null list gives an empty view.
 */
package com.pridatia.dslrforvivocamera.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.model.MoreAppModel;

import java.util.ArrayList;

public class DevelopMoreAppAdapter extends RecyclerView.Adapter<DevelopMoreAppAdapter.SingleItemRowHolder> {

    private ArrayList<MoreAppModel> itemsList;
    private Context mContext;

    public DevelopMoreAppAdapter(Context context, ArrayList<MoreAppModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // The row is inflated with a null parent, so the layout parameters of its root are not
        // applied.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_more_app, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int i) {

        final MoreAppModel singleItem = itemsList.get(i);
        holder.tvTitle.setText(singleItem.getName());
        // A TextView only runs marquee scrolling while it is selected, so this lets a long name
        // scroll.
        holder.tvTitle.setSelected(true);
        // override(200,200) decodes the logo at 200x200 pixels rather than at full source size.
        Glide.with(mContext).load(singleItem.getLogo()).override(200,200).into(holder.itemImage);

        // The listener reads itemsList at the index i captured when the row was bound.
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL makes the tap do nothing, because Uri.parse would not give a
                // usable link.
                if (itemsList.get(i).getUrl()!=null && !itemsList.get(i).getUrl().equalsIgnoreCase("")) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemsList.get(i).getUrl())));
                    } catch (ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemsList.get(i).getUrl())));
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }


    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected ImageView itemImage;
        private CardView cvMain;

        public SingleItemRowHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.tvName);
            this.itemImage = view.findViewById(R.id.ivSingerName);
            this.cvMain = view.findViewById(R.id.cvMain);
        }

    }

}
