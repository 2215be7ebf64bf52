package jclient.popup;

public class TradeHelper {
}
