/*
 * Shows the sticker categories as pages in a ViewPager with a clickable tab row, once Constant has
 * the sticker list, and hands the picked sticker back to the screen that started this one. The
 * list comes from Constant.getsticker, either returned already filled or later through the
 * callback; a failed load shows a short message and closes the screen. A sticker picked in a page
 * arrives through onMethodCallbackforsticker, which sets the result and finishes.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.adapter.StickerAdapter;
import com.pridatia.dslrforvivocamera.adapter.ViewPagerAdapter;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.model.Constant;

public class ActivityStickerCategory extends AppCompatActivity implements StickerAdapter.AdapterstickerCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_category);
        LinearLayout layout = findViewById(R.id.banner_container);
        layout.addView(loadads.getInstance().addbanner(this));
        // a list already loaded is returned at once and the callback never comes
        if (Constant.getsticker(new Constant.MyCallback() {
            @Override
            public void callbackCall(boolean failure) {
                if (failure) {
                    Toast.makeText(ActivityStickerCategory.this, "Stickers could not be loaded", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    showcategories();
                }
            }
        }).size() > 0) {
            showcategories();
        }
    }

    /**
     * Builds the pager and one tab per page, taking each tab from the adapter's getTabView so the
     * tab count matches the page count.
     */
    void showcategories() {
        final ViewPager viewPager = findViewById(R.id.viewpager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        LinearLayout tabs = findViewById(R.id.llTabs);
        for (int i = 0; i < adapter.getCount(); i++) {
            // The loop index is copied to a final local so each tab's listener jumps to its own
            // page.
            final int page = i;
            View tab = adapter.getTabView(i, this);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(page);
                }
            });
            tabs.addView(tab);
        }
    }

    @Override
    public void onMethodCallbackforsticker(String stickerCallback) {
        // The picked sticker's string goes back as the "stickerurl" extra with RESULT_OK; only a
        // caller that used startActivityForResult receives it.
        setResult(RESULT_OK, new Intent().putExtra("stickerurl", stickerCallback));
        finish();
    }
}
