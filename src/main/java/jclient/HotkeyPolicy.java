package jclient;

import jutils.StringUtils;

/** Who may run the private hotkeys' simulations: internal users, and anyone while the program runs in debug mode. */
public class HotkeyPolicy {
    private final AppContext context;

    HotkeyPolicy(AppContext context) {
        this.context = context;
    }

    public boolean isAllowed() {
        return (context.getUserInfo() != null && context.getUserInfo().isInternalUser()) || StringUtils.isDebug();
    }
}
