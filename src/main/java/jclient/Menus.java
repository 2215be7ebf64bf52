package jclient;

/**
 * The menus of the session and the dispatcher that forwards hotkeys to its popup menus.
 */
public class Menus {
    private final MenuDispatcher dispatcher = new MenuDispatcher();

    public MenuDispatcher getDispatcher() {
        return dispatcher;
    }

    /** The session's features: the one registry the session holds (AppContext.getFeatures()). */
    public feature.selector.Features getFeatures() {
        return AppContext.getInstance().getFeatures();
    }
}
