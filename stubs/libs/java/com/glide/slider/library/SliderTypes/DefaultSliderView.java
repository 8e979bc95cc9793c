// Stand-in for com.glide.slider.library.SliderTypes.DefaultSliderView (GlideSlider library, not
// served by any registry reachable here): a slide that is just its picture, loaded with Glide.
package com.glide.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            if (onSliderClickListener != null)
                onSliderClickListener.onSliderClick(this);
        });
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
        return imageView;
    }
}
