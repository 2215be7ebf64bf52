package jclient;

import jutils.StringUtils;

/** Turns the session's olympiad quotes on or off, as the private hotkey's task asks. */
public class OlympiadSwitch {
    private final AppContext context;

    OlympiadSwitch(AppContext context) {
        this.context = context;
    }

    public void schedule(boolean enabled) {
        context.setOlympiadEnabled(enabled);
        StringUtils.log("Olympiad quotes " + (enabled ? "enabled" : "disabled"));
    }
}
