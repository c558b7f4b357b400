/*
 * Subclass of l.b.a.i_2 that overrides its chainable methods so each returns this subclass type
 * instead of the base type. Most overrides call the same-named method on the superclass and cast
 * the result to GlideRequestBuilder. A few route elsewhere: a goes to super.F_2, N and O go to P,
 * y goes to z with true, and clone goes to c_4. The cast succeeds only while the called method
 * returns an instance of this class; otherwise it throws ClassCastException.
 */
package app.listeners;

import android.content.Context;

public class GlideRequestBuilder<TranscodeType> extends l.b.a.i_2 implements Cloneable {
    /**
     * Passes all four arguments straight to the superclass constructor and stores nothing here.
     */
    public GlideRequestBuilder(l.b.a.c_2 glide, l.b.a.j_2 requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public l.b.a.r.a_2 C(boolean z) {
        return (GlideRequestBuilder) super.C(z);
    }


    @Override
    public l.b.a.i_2 E(l.b.a.r.e_2 listener) {
        return (GlideRequestBuilder) super.E(listener);
    }


    @Override
    public l.b.a.i_2 F_2(l.b.a.r.a_2 options) {
        return (GlideRequestBuilder) super.F_2(options);
    }

    @Override
    public l.b.a.i_2 L(l.b.a.r.e_2 listener) {
        return (GlideRequestBuilder) super.L(listener);
    }


    @Override
    public l.b.a.i_2 M(Integer resourceId) {
        return (GlideRequestBuilder) super.M(resourceId);
    }


    @Override
    public l.b.a.i_2 N(Object obj) {
        // Goes through P rather than super.N, so N and O both take P's path for the given model
        // object.
        return (GlideRequestBuilder) P(obj);
    }


    @Override
    public l.b.a.i_2 O(String str) {
        return (GlideRequestBuilder) P(str);
    }

    @Override
    public l.b.a.i_2 R(l.b.a.k_2 transitionOptions) {
        return (GlideRequestBuilder) super.R(transitionOptions);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> c_4() {
        return (GlideRequestBuilder) super.c_4();
    }


    @Override
    public l.b.a.r.a_2 a(l.b.a.r.a_2 options) {
        // Forwards to super.F_2 just as F_2 does, so a and F_2 give the same result for the same
        // options.
        return (GlideRequestBuilder) super.F_2(options);
    }


    /**
     * Cloning is delegated to c_4, so a clone comes back typed as GlideRequestBuilder.
     */
    @Override
    public Object clone() {
        return c_4();
    }


    @Override
    public l.b.a.r.a_2 d(Class cls) {
        return (GlideRequestBuilder) super.d(cls);
    }


    @Override
    public l.b.a.r.a_2 e(l.b.a.n.s.k_2 cacheStrategy) {
        return (GlideRequestBuilder) super.e(cacheStrategy);
    }


    @Override
    public l.b.a.r.a_2 f() {
        return (GlideRequestBuilder) super.f();
    }


    @Override
    public l.b.a.r.a_2 g() {
        return (GlideRequestBuilder) super.g();
    }


    @Override
    public l.b.a.r.a_2 h(l.b.a.n.u.c.l_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.h(downsampleStrategy);
    }


    @Override
    public l.b.a.r.a_2 i(int i) {
        return (GlideRequestBuilder) super.i(i);
    }


    @Override
    public l.b.a.r.a_2 j() {
        return (GlideRequestBuilder) super.j();
    }


    @Override
    public l.b.a.r.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }


    @Override
    public l.b.a.r.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }


    @Override
    public l.b.a.r.a_2 o() {
        return (GlideRequestBuilder) super.o();
    }


    @Override
    public l.b.a.r.a_2 q(int i, int i2) {
        return (GlideRequestBuilder) super.q(i, i2);
    }


    @Override
    public l.b.a.r.a_2 r(int i) {
        return (GlideRequestBuilder) super.r(i);
    }


    @Override
    public l.b.a.r.a_2 s(l.b.a.g_2 priority) {
        return (GlideRequestBuilder) super.s(priority);
    }

    @Override
    public l.b.a.r.a_2 v(l.b.a.n.l_2 option, Object value) {
        return (GlideRequestBuilder) super.v(option, value);
    }


    @Override
    public l.b.a.r.a_2 w(l.b.a.n.k_2 signature) {
        return (GlideRequestBuilder) super.w(signature);
    }


    @Override
    public l.b.a.r.a_2 x(boolean z) {
        return (GlideRequestBuilder) super.x(z);
    }

    @Override
    public l.b.a.r.a_2 y(l.b.a.n.q_2 transformation) {
        // Calls z with the flag true instead of super.y, and casts the result like the other
        // overrides.
        return (GlideRequestBuilder) z(transformation, true);
    }
}
