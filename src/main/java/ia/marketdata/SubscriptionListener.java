package ia.marketdata;

public interface SubscriptionListener {
}
