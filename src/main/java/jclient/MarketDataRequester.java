package jclient;

public class MarketDataRequester {
}
