package jclient.popup;

public class TradingPanelMenu {
}
