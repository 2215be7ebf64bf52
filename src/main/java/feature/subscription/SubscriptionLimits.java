package feature.subscription;

public class SubscriptionLimits {
}
