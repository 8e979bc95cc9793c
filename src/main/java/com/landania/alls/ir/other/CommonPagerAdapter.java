/*
 * Pager adapter whose pages are views already laid out inside the pager, looked up by id in the
 * order insertViewId added them. Nothing is created or removed, and instantiateItem returns the
 * view itself, which is why isViewFromObject compares by identity.
 */
package com.landania.alls.ir.other;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonPagerAdapter extends PagerAdapter {

    private List<Integer> pageIds = new ArrayList<>();

    public void insertViewId(int id) {
        pageIds.add(id);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return container.findViewById(pageIds.get(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page stays a child of the container, so instantiateItem finds it again.
    }

    @Override
    public int getCount() {
        return pageIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
