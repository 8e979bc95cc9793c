/*
 * ViewPager that ignores touch because both touch hooks return false, so pages change only through
 * code such as setCurrentItem. canScroll reports true for any view whose id was registered through
 * addChildId and otherwise falls back to the default check.
 */
package com.landania.alls.ir.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class CustomViewPager extends ViewPager {

    private ArrayList<Integer> children = new ArrayList<>();

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        // Matches by id, so every view that carries a registered id counts.
        for (int i = 0; i < this.children.size(); i++)
            if (this.children.get(i) == v.getId())
                return true;
        return super.canScroll(v, checkV, dx, x, y);
    }

    public void addChildId(int id) {
        children.add(id);
    }

}
