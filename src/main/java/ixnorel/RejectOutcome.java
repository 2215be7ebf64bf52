/*
 * Pairs a subscription status with an optional list. The one-argument constructor leaves the list
 * null, and two shared instances stand for the stopped-observing and subscription-not-found
 * outcomes.
 */
package ixnorel;

import java.util.List;

public class RejectOutcome
{
	public static final RejectOutcome stoppedObserving;
	public static final RejectOutcome subscriptionNotFound;
	public RejectStatus.SubscriptionStatus getStatus()
	{
		return status;
	}
	public List getList()
	{
		return list;
	}
	public RejectOutcome(RejectStatus.SubscriptionStatus status)
	{
		this(status, null);
	}
	public RejectOutcome(RejectStatus.SubscriptionStatus status, List list)
	{
		this.status = status;
		this.list = list;
	}
	private final RejectStatus.SubscriptionStatus status;
	private final List list;

	/**
	 * Both shared outcomes are built once at class load and carry no list.
	 */
	static 
	{
		stoppedObserving = new RejectOutcome(RejectStatus.SubscriptionStatus.STOPPED_OBSERVING);
		subscriptionNotFound = new RejectOutcome(RejectStatus.SubscriptionStatus.SUBSCRIPTION_NOT_FOUND);
	}
}
