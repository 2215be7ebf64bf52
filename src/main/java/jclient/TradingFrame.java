package jclient;

public class TradingFrame {
}
