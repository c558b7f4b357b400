/*
 * Static helpers with no shared state: appending an int's l0 result to a caller's builder and
 * sending its text through client.b, logging a throwable and returning a new RemoteException,
 * reading a binder interface from a parcel, and null-checking three arguments.
 */
package app.text.util;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

import l.e.e.k.c.d.b_2;

/**
 * TextUtil's helpers over the internals of obfuscated libraries (l.e.*). Nothing calls them and
 * the library classes they name are not on the class path, so this file stays out of the build.
 */
public class TextUtilLibraryParts {

        /**
         * The sent text holds all of sb so far; the returned builder restarts with only initial,
         * while sb keeps its appended content.
         */
        public static StringBuilder appendAndSendThenNewBuilder(int value, StringBuilder sb, l.e.e.k.d.c_2 client, int what, String initial) {
                    sb.append(l.e.b.e.a_2.l0(value));
                    client.b(what, sb.toString());
                    return new StringBuilder().append(initial);
                }
        public static void appendAndSend(int value, StringBuilder sb, l.e.e.k.d.c_2 client, int what) {
                    sb.append(l.e.b.e.a_2.l0(value));
                    client.b(what, sb.toString());
                }
        public static RemoteException logRemoteError(String tag, Throwable throwable) {
                    // The exception is returned, not thrown, so the caller decides whether to
                    // throw it.
                    l.e.b.d.c.a_2.F2(tag, throwable);
                    return new RemoteException();
                }
        public static l.e.b.d.g.a_2 readBinderInterface(Parcel in) {
                    l.e.b.d.g.a_2 result = l.e.b.d.g.a_2.a_3.K1(in.readStrongBinder());
                    // The parcel is recycled once read, so the caller must not read from in
                    // afterwards.
                    in.recycle();
                    return result;
                }
        public static void requireAllNonNull(l.e.e.k.c.d.c_2 a, String msgA, b_2 b, String msgB, b_2 c, String msgC) {
                    // Checks run in order, so if several arguments are null, only the first one's
                    // message is thrown.
                    Objects.requireNonNull(a, msgA);
                    Objects.requireNonNull(b, msgB);
                    Objects.requireNonNull(c, msgC);
                }
        public static String appendRecyclerViewValue(androidx.recyclerview.widget.RecyclerView view, StringBuilder sb) {
                    sb.append(view.A());
                    return sb.toString();
                }
}
