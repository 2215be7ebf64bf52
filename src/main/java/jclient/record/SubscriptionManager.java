package jclient.record;

public class SubscriptionManager {
}
