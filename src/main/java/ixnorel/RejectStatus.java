package ixnorel;

public class RejectStatus {
	public static class SubscriptionStatus {
	}
}
