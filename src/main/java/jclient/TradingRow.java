package jclient;

public class TradingRow {
    public TradingRow(Object table) {
    }
}
