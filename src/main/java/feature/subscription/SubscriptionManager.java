package feature.subscription;

public class SubscriptionManager {
}
