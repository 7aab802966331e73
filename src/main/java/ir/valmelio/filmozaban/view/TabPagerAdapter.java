/*
 * Supplies the ViewPager's fragments by position and takes the page titles from the given array.
 * count is passed separately, so titles needs at least count entries. Any position above 2 yields
 * a MenuFragment.
 */
package ir.valmelio.filmozaban.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ir.valmelio.filmozaban.HomeFragment;
import ir.valmelio.filmozaban.MenuFragment;
import ir.valmelio.filmozaban.RealmGridFragment;
import ir.valmelio.filmozaban.VideoListFragment;

/**
 * The main screen's pages: 0 favourites, 1 newest, 2 home, 3 categories.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    CharSequence[] titles;
    int count;

    public TabPagerAdapter(FragmentManager fm, CharSequence[] titles, int count) {
        super(fm);
        this.titles = titles;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; FragmentPagerAdapter asks for one only when it has none
        // for that position.
        if (position == 0) {
            return new RealmGridFragment();
        }
        if (position == 1) {
            return new VideoListFragment();
        }
        if (position == 2) {
            return new HomeFragment();
        }
        return new MenuFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return count;
    }
}
