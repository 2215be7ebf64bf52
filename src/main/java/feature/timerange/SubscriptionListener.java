package feature.timerange;

public interface SubscriptionListener {
}
