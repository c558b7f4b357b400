/*
 * Opens a full-screen, zoomable preview of one list item's image when clicked. The item is looked
 * up at click time by the stored position in the fragment's items list. Its image_url value
 * becomes the load address, and Glide fills a TouchImageView inside a new translucent dialog that
 * is shown at once.
 */
package quadevik.payment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.brinoria.pdf_store.imageslider.TouchImageView;

import com.bumptech.glide.Glide;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class ImageZoomClickListener implements View.OnClickListener {
    public final QuadeVikFragment fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        QuadeVikFragment quadeVikFragment = this.fragment;
        int i = this.position;
        Context context = quadeVikFragment.context;
        StringBuilder imageUrlBuilder = TextUtil.createBuilderOf("");
        // The builder starts empty, so the URL is just the item's image_url value.
        String imageUrl = TextUtil.appendMapValue(quadeVikFragment.items.get(i), "image_url", imageUrlBuilder);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_view_dialog_pdf);
        // The id comes from brinoria.diya_library's R, so the layout must contain a view with that
        // id.
        TouchImageView touchImageView = (TouchImageView) dialog.findViewById(brinoria.diya_library.R.id.image);
        // The same logo is the placeholder while loading and the fallback on failure; dontAnimate
        // skips the crossfade.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.brinoria_logo_pdf).error(R.drawable.brinoria_logo_pdf).dontAnimate().into(touchImageView);
        dialog.show();
    }

    public ImageZoomClickListener(QuadeVikFragment quadeVikFragment, int i) {
        this.fragment = quadeVikFragment;
        this.position = i;
    }
}
