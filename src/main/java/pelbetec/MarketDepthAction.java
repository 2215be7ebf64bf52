package pelbetec;

public class MarketDepthAction {
}
