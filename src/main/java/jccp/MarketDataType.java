package jccp;

public enum MarketDataType {
}
