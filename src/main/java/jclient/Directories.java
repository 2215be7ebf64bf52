package jclient;

/** The folders the session keeps its files in. */
public class Directories {
    private final AppContext context;

    public Directories(AppContext context) {
        this.context = context;
    }

    /** Exports go to the settings folder unless the user names another. */
    public String getDefaultExportDirectory() {
        return context.getSettingsDir();
    }
}
