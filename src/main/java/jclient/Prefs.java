package jclient;

import belvalio.IniFile;

/** The user's preferences: the ini file's properties, and the display switch of the session. */
public class Prefs {
    private final AppContext context;

    Prefs(AppContext context) {
        this.context = context;
    }

    /** The ini file's property in the section, or null when it is not set. */
    public String getProperty(String section, String key) {
        return IniFile.readSetting(section, key, null);
    }

    public boolean isDisplayEnabled() {
        return context.getPermissions().isDisplayEnabled();
    }

    /**
     * Whether the restart time is in use: the check box of the configuration's Reserve/Restart page, which
     * enables that page's time ranges (the session's flag the page binds it to).
     */
    public boolean isRestartTimeEnabled() {
        return context.isVisibilityEnabled();
    }
}
