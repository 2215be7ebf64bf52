package jclient;

public interface TradingTable {
}
