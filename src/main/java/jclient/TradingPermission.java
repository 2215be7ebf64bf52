package jclient;

public class TradingPermission {
}
