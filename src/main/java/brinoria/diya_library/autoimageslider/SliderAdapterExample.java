/*
 * Supplies a ViewPager with one full-size ImageView per banner, loading each picture through
 * Glide. Items are appended with addItem, which also tells the pager that the count changed. A tap
 * on a page opens its click link in a custom tab when that link is usable.
 */
package brinoria.diya_library.autoimageslider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import brinoria.diya_library.UseMe;
import brinoria.diya_library.pojo.DiyaSliderItem;

/** The home banners: each page shows a banner picture and opens its link when tapped. */
public class SliderAdapterExample extends PagerAdapter {

    private final Context context;
    /**
     * Grows only through addItem; getCount and instantiateItem read it by position.
     */
    private final List<DiyaSliderItem> items = new ArrayList<>();

    public SliderAdapterExample(Context context) {
        this.context = context;
    }

    public void addItem(DiyaSliderItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a view matches a key
        // only when they are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final DiyaSliderItem item = items.get(position);
        ImageView image = new ImageView(context);
        // FIT_XY stretches the picture to fill the page, ignoring its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(item.getImageUrl()).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = item.getImageUrlClick();
                // A link that is null, blank or the literal text "null" is ignored, and the tap
                // does nothing.
                if (link != null && link.trim().length() != 0 && !link.equals("null")) {
                    UseMe.custom_tabs(context, link);
                }
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page's ImageView, so removing it undoes the addView in instantiateItem.
        container.removeView((View) object);
    }
}
