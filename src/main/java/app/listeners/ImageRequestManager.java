package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A subclass of l.b.a.j_2 whose request-building overrides hand out GlideRequestBuilder objects,
 * and whose r method accepts options only as ImageRequestOptions. The methods m, n and o all start
 * from k() and then apply M, N or O to their argument.
 */
public class ImageRequestManager extends l.b.a.j_2 {
    public ImageRequestManager(l.b.a.c_2 glideHelper, l.b.a.o.l_2 lifecycleHub, l.b.a.o.q_2 requestTreeNode, Context context) {
        super(glideHelper, lifecycleHub, requestTreeNode, context);
    }


    @Override
    public l.b.a.i_2 i(Class cls) {
        // Builds the request from the inherited fields l_3 and m together with this manager and
        // the requested class.
        return new GlideRequestBuilder<>(this.l_3, this, cls, this.m);
    }

    @Override
    public l.b.a.i_2 j() {
        // Goes through the overridden i with Bitmap.class, so the builder is a GlideRequestBuilder
        // before F_2 is applied with the inherited c.
        return (GlideRequestBuilder) i(Bitmap.class).F_2(c);
    }

    @Override
    public l.b.a.i_2 k() {
        return (GlideRequestBuilder) super.k();
    }




    @Override
    public l.b.a.i_2 m(Integer num) {
        return (GlideRequestBuilder) k().M(num);
    }

    @Override
    public l.b.a.i_2 n(Object obj) {
        return (GlideRequestBuilder) k().N(obj);
    }

    @Override
    public l.b.a.i_2 o(String str) {
        return (GlideRequestBuilder) k().O(str);
    }

    // Options of another type are wrapped in ImageRequestOptions
    @Override
    public void r(l.b.a.r.f_2 requestOptions2) {
        if (requestOptions2 instanceof ImageRequestOptions) {
            super.r(requestOptions2);
        } else {
            // A copy built with E replaces the argument, so super.r only ever receives an
            // ImageRequestOptions.
            super.r(new ImageRequestOptions().E(requestOptions2));
        }
    }
}
