/*
 * Wraps an i_2 listener and hands every a(result, details) call to it unchanged, so the wrapper
 * can be given out in its place.
 */
package app.billing;

import java.util.List;

public final class ForwardingListener implements l.a.a.a.i_2 {

    public final l.a.a.a.i_2 listener;

    public ForwardingListener(l.a.a.a.i_2 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void a(l.a.a.a.g_2 result, List details) {
        final l.a.a.a.i_2 listener = this.listener;
        listener.a(result, details);
    }

}
