package jclient;

import trader.common.hotkey.HotkeyScope;

import belvalio.AbstractContent;
import portfolio.PortfolioHost;

public class ContentBase {
    public ContentBase(PortfolioHost parent, CustomTable ct, AbstractContent settings) {
    }

    private ClientContext clientContext;
    private Object owner;

    public HotkeyScope getHotkeyScope() { return null; }

    public boolean isAvailable() { return false; }

    public ClientContext getClientContext() {
        return clientContext;
    }

    public Object getOwner() {
        return owner;
    }
}
