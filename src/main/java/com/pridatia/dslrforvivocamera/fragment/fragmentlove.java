/*
 * Shows one sticker category as a three-column grid, picking the category by the "position"
 * argument and splitting its comma-separated image list into StickerAdapter cells.
 */
package com.pridatia.dslrforvivocamera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.adapter.StickerAdapter;
import com.pridatia.dslrforvivocamera.model.Constant;

import java.util.ArrayList;
import java.util.Arrays;

public class fragmentlove extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout's root must itself be a RecyclerView, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_love, container, false);
        // With no arguments this throws; a Bundle without "position" gives 0, the first category.
        String images = Constant.stickerlist.get(getArguments().getInt("position")).getImages();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // For example "a.png,b.png" makes two cells; an empty string still makes one empty cell.
        recyclerView.setAdapter(new StickerAdapter(getActivity(), new ArrayList<>(Arrays.asList(images.split(",")))));
        return recyclerView;
    }
}
