package generictick;

public class SubscriptionKey {
}
