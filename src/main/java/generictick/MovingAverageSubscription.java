package generictick;

public class MovingAverageSubscription {
}
