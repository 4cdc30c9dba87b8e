/*
 * Pages a fixed list of fragments and lets one page be swapped for a new fragment. replaceFragment
 * records the position and the fragment, then calls notifyDataSetChanged. Because getItemPosition
 * always returns POSITION_NONE, the pager re-instantiates its pages. instantiateItem then removes
 * the fragment at the recorded position and adds the new one under the same tag in one
 * transaction, and clears the pending flag after that single swap.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private FragmentManager mFm;

    private Fragment replaceFragment;
    private int mPosition;
    private boolean canReplace ;


    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFm = fm;
        mFragments = fragments;
    }

    /**
     * 替换Fragment方法
     * @param position  需要替换的Fragment位置
     * @param fragment  需要替换的Fragment
     */
    public void replaceFragment(int position, Fragment fragment){
        // An out-of-range position is ignored and leaves no swap pending.
        if (position < 0 || position >= mFragments.size()) {
            return;
        }
        replaceFragment = fragment;
        mPosition = position ;
        canReplace = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();
        if (canReplace && mPosition == position) {
            FragmentTransaction ft = mFm.beginTransaction();
            ft.remove(fragment);
            fragment = replaceFragment;
            // Reusing the old tag keeps the new fragment under the name that FragmentPagerAdapter
            // looks up for this position.
            ft.add(container.getId(), fragment, fragmentTag);
            ft.attach(fragment);
            ft.commit();
            canReplace = false ;
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position) ;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
