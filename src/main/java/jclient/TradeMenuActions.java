package jclient;

public class TradeMenuActions {
}
