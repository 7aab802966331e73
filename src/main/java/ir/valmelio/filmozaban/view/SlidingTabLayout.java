/*
 * setViewPager builds one tab per page from the pager's adapter as it is at that moment, then
 * registers this view as a page-change listener. A tab click goes back to the pager through the
 * tab's index in the strip, and a page change comes back through onPageSelected to restyle the
 * tabs. The tabs are equal-weight children of a single LinearLayout, and fill-viewport stretches
 * that strip to the width of the scroll view.
 */
package ir.valmelio.filmozaban.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one TextView per page title; a tap selects its page, and the current page's tab
 * is marked by white text, the others' text being faded (the strip lies on the dark button colour).
 */
public class SlidingTabLayout extends HorizontalScrollView implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private final LinearLayout strip;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Clearing first makes a second call rebuild the tabs rather than add more after the old
        // ones.
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 12 dp converted to pixels; at a density of 2.0 this gives 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(this);
            // Zero width with weight 1 splits the strip equally; for example, four tabs in 1080 px
            // get 270 px each.
            strip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(this);
        // Marks the starting page, because onPageSelected fires only on later changes.
        markTab(pager.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            // Unselected tabs get white text with alpha 0x99, which is 153 of 255, about 60 %
            // opaque.
            tab.setTextColor(i == position ? Color.WHITE : 0x99FFFFFF);
        }
    }

    @Override
    public void onClick(View tab) {
        // The child index equals the page index, because the tabs were added in page order.
        viewPager.setCurrentItem(strip.indexOfChild(tab));
    }

    @Override
    public void onPageSelected(int position) {
        markTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
