/*
 * An empty class; TickHandlerImpl keeps an instance of it.
 */
package ixnorel;

public class SubscriptionContext {
}
