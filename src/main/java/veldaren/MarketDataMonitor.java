package veldaren;

public class MarketDataMonitor {
}
