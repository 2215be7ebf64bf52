package generictick;

/** What a subscription asks the server for; equal keys share one subscription. */
public class SubscriptionKey {
}
