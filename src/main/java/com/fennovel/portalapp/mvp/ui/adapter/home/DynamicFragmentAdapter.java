package com.fennovel.portalapp.mvp.ui.adapter.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter whose pages can be swapped. It keeps its own copy of the page list, taken at
 * construction and on every updateData, so the caller may edit its list freely in between. Each
 * fragment gets an id of its own, so a page that keeps its fragment keeps its state, a new fragment
 * at a position is created fresh, and a fragment no longer in the list is removed.
 */
public class DynamicFragmentAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragments = new ArrayList<>();
    private final Map<Fragment, Long> mIds = new IdentityHashMap<>();
    private long mNextId = 0;

    public DynamicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        mFragments.addAll(fragments);
    }

    /**
     * Replaces the pages with a copy of the given list and redraws the pager.
     */
    public void updateData(List<Fragment> fragments) {
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = mFragments.get(position);
        Long id = mIds.get(fragment);
        if (id == null) {
            id = mNextId++;
            mIds.put(fragment, id);
        }
        return id;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        if (!mFragments.contains(fragment)) {
            mIds.remove(fragment);
            mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
