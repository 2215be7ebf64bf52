package belvalio;

public class DelayedMarketDataList {
}
