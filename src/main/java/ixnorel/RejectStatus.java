/*
 * Holds only a nested enum of three subscription outcome states.
 */
package ixnorel;

public class RejectStatus {
	public static enum SubscriptionStatus {
		STOPPED_OBSERVING, SUBSCRIPTION_NOT_FOUND, KEEPING_PERMISSION_AWARE_OBSERVING
	}
}
