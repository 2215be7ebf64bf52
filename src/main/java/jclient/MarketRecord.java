package jclient;

public class MarketRecord {
}
