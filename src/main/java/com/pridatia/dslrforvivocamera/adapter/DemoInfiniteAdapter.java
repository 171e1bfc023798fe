/*
 * Supplies pages to a looping view pager from a list of MoreAppModel entries. Each page shows the
 * entry's banner image, loaded with Glide. Tapping the banner opens the entry's URL with an
 * ACTION_VIEW intent.
 */
package com.pridatia.dslrforvivocamera.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.model.MoreAppModel;

import java.util.ArrayList;

public class DemoInfiniteAdapter extends LoopingPagerAdapter<MoreAppModel> {
    Context context;

    public DemoInfiniteAdapter(Context context, ArrayList<MoreAppModel> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        this.context = context;
    }

    @Override
    protected View inflateView() {
        // The layout is inflated with no parent, so the layout parameters of its root are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    @Override
    protected void bindView(View convertView, final int listPosition) {
        ImageView imageView = convertView.findViewById(R.id.ivBannner);
        Glide.with(context).load(itemList.get(listPosition).getBanner()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read from the list at click time, using the position captured when
                // the view was bound.
                String URL = itemList.get(listPosition).getUrl();
                // If no installed app can handle the URI, the ActivityNotFoundException is
                // swallowed and the tap has no effect.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
                } catch (ActivityNotFoundException anfe) {
                }
            }
        });
    }
}
