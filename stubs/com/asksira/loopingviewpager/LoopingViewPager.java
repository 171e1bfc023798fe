// Stand-in for LoopingViewPager: a ViewPager that, once it settles on an extra end page of its
// LoopingPagerAdapter, jumps without animation to the real page showing the same item.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LoopingViewPager extends ViewPager {
    private int scrollState = SCROLL_STATE_IDLE;
    private final Runnable jumpFromEnd = new Runnable() {
        @Override
        public void run() {
            LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
            if (scrollState != SCROLL_STATE_IDLE || !adapter.loops()) {
                return;
            }
            int last = adapter.getCount() - 1;
            if (getCurrentItem() == 0) {
                setCurrentItem(last - 1, false);
            } else if (getCurrentItem() == last) {
                setCurrentItem(1, false);
            }
        }
    };

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // posted, so the jump happens after ViewPager finishes its own page change
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                post(jumpFromEnd);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                post(jumpFromEnd);
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (((LoopingPagerAdapter<?>) adapter).loops()) {
            setCurrentItem(1, false);
        }
    }
}
