/*
 * Stateless b_2 implementation, shared through the single INSTANCE.
 */
package app.billing;

public final class DefaultBillingListener implements l.a.a.a.b_2 {

    public static final DefaultBillingListener INSTANCE = new DefaultBillingListener();
}
