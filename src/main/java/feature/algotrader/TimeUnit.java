package feature.algotrader;

public class TimeUnit {
}
