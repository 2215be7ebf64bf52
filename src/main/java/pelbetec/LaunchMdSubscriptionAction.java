package pelbetec;

public class LaunchMdSubscriptionAction {
}
