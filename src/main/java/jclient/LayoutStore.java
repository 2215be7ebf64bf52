package jclient;

/** Keeps the tables' layouts: a changed layout is saved with the session's settings. */
public class LayoutStore {
    private final AppContext context;

    LayoutStore(AppContext context) {
        this.context = context;
    }

    /** The layout is part of the session's settings, so these are written to the settings file. */
    public void save(Object layout) {
        belvalio.Settings settings = context.getSettings();
        if (settings != null)
            settings.saveSettings(context, null);
    }

    /** The observer is told when the layout changes (a loaded layout, say). */
    public void register(jcolumn.Layout layout, java.util.Observer observer) {
        layout.addLayoutObserver(observer);
    }
}
