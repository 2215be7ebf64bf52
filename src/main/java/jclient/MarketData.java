package jclient;

public class MarketData extends FeedEvent {
}
