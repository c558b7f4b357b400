/*
 * Subclass of l.b.a.r.f_2 whose overrides mostly delegate to the superclass and cast the result
 * back, so chained calls keep the ImageRequestOptions type. Each cast assumes the superclass call
 * returns this object or another ImageRequestOptions; otherwise it throws ClassCastException.
 */
package app.listeners;

public final class ImageRequestOptions extends l.b.a.r.f_2 implements Cloneable{

    @Override
    public l.b.a.r.a_2 C(boolean flag){
        return (ImageRequestOptions) super.C(flag);
    }

    /**
     * applyOptions is a named form of a(other) that takes a generic parameter and returns the same
     * cast result.
     */
    public ImageRequestOptions applyOptions(l.b.a.r.a_2<?> other){
        return (ImageRequestOptions) super.a(other);
    }

    @Override
    public l.b.a.r.a_2 a(l.b.a.r.a_2 other){
        return (ImageRequestOptions) super.a(other);
    }

    @Override
    public l.b.a.r.a_2 b(){
        return (ImageRequestOptions) super.b();
    }

    @Override
    public l.b.a.r.a_2 c_4(){
        return (ImageRequestOptions) super.c_4();
    }

    /**
     * clone delegates to c_4 rather than Object.clone, so copying follows whatever c_4 does, and
     * the result is cast to this type.
     */
    @Override
    public Object clone(){
        return (ImageRequestOptions) super.c_4();
    }

    @Override
    public l.b.a.r.a_2 d(Class resourceClass){
        return (ImageRequestOptions) super.d(resourceClass);
    }

    @Override
    public l.b.a.r.a_2 e(l.b.a.n.s.k_2 strategy){
        return (ImageRequestOptions) super.e(strategy);
    }

    @Override
    public l.b.a.r.a_2 g(){
        return (ImageRequestOptions) super.g();
    }

    @Override
    public l.b.a.r.a_2 h(l.b.a.n.u.c.l_2 strategy){
        return (ImageRequestOptions) super.h(strategy);
    }

    @Override
    public l.b.a.r.a_2 i(int resId){
        return (ImageRequestOptions) super.i(resId);
    }

    @Override
    public l.b.a.r.a_2 l(){
        // l does not call the superclass; it only sets the inherited flag D to true and returns
        // this.
        D = true;
        return this;
    }

    @Override
    public l.b.a.r.a_2 m(){
        return (ImageRequestOptions) super.m();
    }

    @Override
    public l.b.a.r.a_2 n(){
        return (ImageRequestOptions) super.n();
    }

    @Override
    public l.b.a.r.a_2 o(){
        return (ImageRequestOptions) super.o();
    }

    @Override
    public l.b.a.r.a_2 q(int width, int height){
        return (ImageRequestOptions) super.q(width, height);
    }

    @Override
    public l.b.a.r.a_2 r(int resId){
        return (ImageRequestOptions) super.r(resId);
    }

    @Override
    public l.b.a.r.a_2 s(l.b.a.g_2 priority){
        return (ImageRequestOptions) super.s(priority);
    }

    @Override
    public l.b.a.r.a_2 v(l.b.a.n.l_2 key, Object value){
        return (ImageRequestOptions) super.v(key, value);
    }

    @Override
    public l.b.a.r.a_2 w(l.b.a.n.k_2 key){
        return (ImageRequestOptions) super.w(key);
    }

    @Override
    public l.b.a.r.a_2 x(boolean flag){
        return (ImageRequestOptions) super.x(flag);
    }

    @Override
    public l.b.a.r.a_2 y(l.b.a.n.q_2 transformation){
        // y routes to the inherited z with true as the second argument, instead of calling
        // super.y.
        return (ImageRequestOptions) z(transformation, true);
    }
}
