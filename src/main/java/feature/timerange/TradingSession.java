package feature.timerange;

public class TradingSession {
}
