/*
 * Serializable base whose toString renders the generic type of the first interface the concrete
 * class implements, with the kotlin.jvm.functions. prefix removed; the constructor's int is
 * ignored.
 */
package s.f.a;

import java.io.Serializable;
import java.util.Objects;

public abstract class b_2<R> implements Serializable {
    public b_2(int i) {
    }

    @Override
    public String toString() {
        Objects.requireNonNull(c_2.a);
        String replace = getClass().getGenericInterfaces()[0].toString();
        if (replace.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.", so "kotlin.jvm.functions.Function1<A,
            // B>" becomes "Function1<A, B>".
            replace = replace.substring(21);
        }
        a_2.a(replace, "Reflection.renderLambdaToString(this)");
        return replace;
    }
}
