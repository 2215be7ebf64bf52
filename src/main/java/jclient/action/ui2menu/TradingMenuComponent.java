package jclient.action.ui2menu;

public class TradingMenuComponent {
}
