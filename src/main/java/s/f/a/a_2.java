/*
 * Provides null-check and error helpers. a checks a value and throws IllegalStateException naming
 * it, c throws a new s.a_2, and d throws IllegalArgumentException naming a method and parameter.
 * Each one builds its exception, passes it through b to cut this class's frames, then throws it,
 * so the trace starts at the caller.
 */
package s.f.a;

import app.text.util.TextUtil;

import java.util.Arrays;
import java.util.List;

public class a_2 {
    /**
     * Returns normally for any non-null object. On null, the message is str followed by " must not
     * be null", e.g. "user must not be null".
     */
    public static void a(Object object, String str) {
        if (object == null) {
            IllegalStateException illegalStateException = new IllegalStateException(TextUtil.concat(str, " must not be null"));
            b(illegalStateException);
            throw illegalStateException;
        }
    }

    // Drops every stack frame up to and including the last one from this class.
    public static <T extends Throwable> T b(T t) {
        String name = a_2.class.getName();
        StackTraceElement[] stackTrace = t.getStackTrace();
        int length = stackTrace.length;
        // Stays -1 when no frame is from this class, so the sublist starts at 0 and the trace is
        // kept whole.
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            // For an exception built inside a, the trace is [a_2.a, Caller.x, ...], so i ends at 0
            // and only Caller.x onward remains.
            if (name.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        List<StackTraceElement> subList = Arrays.asList(stackTrace).subList(i + 1, length);
        StackTraceElement[] stackTraceElementArr = new StackTraceElement[subList.size()];
        subList.toArray(stackTraceElementArr);
        t.setStackTrace(stackTraceElementArr);
        return t;
    }

    public static void c() {
        s.a_2 exception = new s.a_2();
        b(exception);
        throw exception;
    }

    public static void d(String str) {
        // A fixed index picks the frame reported as the offending method, so d must be called
        // directly from the method being checked; an extra wrapper would shift which frame is
        // named.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        StringBuilder m = TextUtil.joinToBuilder("Parameter specified as non-null is null: method ", className, ".", methodName, ", parameter ");
        m.append(str);
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(m.toString());
        b(illegalArgumentException);
        throw illegalArgumentException;
    }
}
