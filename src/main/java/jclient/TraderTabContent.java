package jclient;

import trader.tab.TraderTab;

public class TraderTabContent {
    public TraderTabContent(TraderTab tab) {
    }
}
