package jclient;

import belvalio.ShortSaleSettingsMap;

/** The session's short sale settings, as the user's settings keep them. */
public class ShortSaleMgr {
    private final AppContext context;

    ShortSaleMgr(AppContext context) {
        this.context = context;
    }

    public ShortSaleSettingsMap getSettings() {
        return context.getSettings().getShortSaleSettings();
    }
}
