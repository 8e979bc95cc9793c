// Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView (XRecyclerView library, not served by
// any registry reachable here): a RecyclerView. This stand-in has no pull-to-refresh header and no
// load-more footer; the callers switch both off and set no loading listener, so the list they get
// is the plain RecyclerView below.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only false is meaningful here: this stand-in never loads more at the end of the list. */
    public void setLoadingMoreEnabled(boolean enabled) {
    }

    /** Only false is meaningful here: this stand-in has no pull-to-refresh. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    /** Lets go of the adapter and listeners when the screen is destroyed. */
    public void destroy() {
        clearOnScrollListeners();
        setAdapter(null);
    }
}
