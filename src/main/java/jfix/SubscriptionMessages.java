package jfix;

public class SubscriptionMessages {
}
