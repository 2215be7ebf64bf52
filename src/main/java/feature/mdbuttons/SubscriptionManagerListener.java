package feature.mdbuttons;

public class SubscriptionManagerListener {
}
