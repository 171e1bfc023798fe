/*
 * Pages through sticker categories using the static Constant.stickerlist. The page count, the
 * titles and the custom tab views all read that list at the moment they are called, so it must be
 * filled before the adapter is attached. Each page is a fragmentlove that receives its category
 * index as the "position" argument. getTabView builds a tab with the category name and a thumbnail
 * loaded by Glide.
 */
package com.pridatia.dslrforvivocamera.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.fragment.fragmentlove;
import com.pridatia.dslrforvivocamera.model.Constant;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public View getTabView(int position, Activity activity) {

        // The tab layout is inflated with no parent, so the caller attaches the view to its tab.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.custom_tab,null);
        TextView cat = tabView.findViewById(R.id.cat);
        ImageView ivImage = tabView.findViewById(R.id.ivImage);
        cat.setText(Constant.stickerlist.get(position).category);
        Glide.with(activity).load(Constant.stickerlist.get(position).getThumb())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(200, 200)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> glideTarget, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> glideTarget, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivImage);
        return tabView;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment yet for
        // that position, so each category's fragment is created once and then reused.
        Fragment fragment = new fragmentlove();
        Bundle bundle = new Bundle();
        // The fragment gets its category index under the key "position", to look up its entry in
        // Constant.stickerlist.
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the static list, so changing that list requires
        // notifyDataSetChanged on this adapter.
        return Constant.stickerlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Constant.stickerlist.get(position).getCategory();
    }
}
