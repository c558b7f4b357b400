/*
 * Declares an empty public class with no fields or methods.
 */
package s.f.a;

public class d_2 {
}
