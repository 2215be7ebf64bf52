package feature.subscription;

public class Subscriptions {
}
