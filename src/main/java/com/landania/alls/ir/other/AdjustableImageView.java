package com.landania.alls.ir.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that sizes one side from the drawable's aspect ratio when only the other side is fixed
 * and adjustViewBounds is on.
 */
public class AdjustableImageView extends AppCompatImageView {

    boolean mAdjustViewBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        super.setAdjustViewBounds(adjustViewBounds);
        // Keeps a copy of the flag so onMeasure can read it.
        mAdjustViewBounds = adjustViewBounds;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        // With no drawable there is no ratio to use, so the default measuring applies.
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (mAdjustViewBounds) {
            int dIntrinsicWidth = d.getIntrinsicWidth();
            int dIntrinsicHeight = d.getIntrinsicHeight();

            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);

            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);

            // Example: exact height 300 and a 400x200 drawable give 300*400/200 = 600, capped to
            // an available width of 500, so the view measures 500x300.
            if (heightSpecMode == View.MeasureSpec.EXACTLY && widthSpecMode != View.MeasureSpec.EXACTLY) {
                // scale width from the fixed height, capped by the available width if there is one
                int scaledWidth = (heightSpecSize * dIntrinsicWidth) / dIntrinsicHeight;
                widthSpecSize = widthSpecMode == View.MeasureSpec.UNSPECIFIED ? scaledWidth : Math.min(scaledWidth, widthSpecSize);
                setMeasuredDimension(widthSpecSize, heightSpecSize);
                return;
            }

            // Mirror case: exact width 400 and a 400x200 drawable give height 400*200/400 = 200,
            // capped by the available height; an unspecified height (a scrolling parent) takes it
            // whole.
            if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode != View.MeasureSpec.EXACTLY) {
                // scale height from the fixed width, capped by the available height if there is one
                int scaledHeight = (widthSpecSize * dIntrinsicHeight) / dIntrinsicWidth;
                heightSpecSize = heightSpecMode == View.MeasureSpec.UNSPECIFIED ? scaledHeight : Math.min(scaledHeight, heightSpecSize);
                setMeasuredDimension(widthSpecSize, heightSpecSize);
                return;
            }
        }

        // Both sides exact, or neither, falls back to ImageView's own measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
