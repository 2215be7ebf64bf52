package feature.selector;

import java.util.List;

import javax.swing.JPopupMenu;

import jclient.AppContext;

/**
 * The session's selectors: popup menus are bound to the features their items need through the
 * session's one menu builder, and refreshed by the features' current state before they show.
 */
public class Selectors {
    /** The key under which the ticker row page hears the colour its selector picks. */
    public static final String TICKER_COLOR = "TICKER_COLOR";

    public MenuBuilder getMenuBuilder() {
        return AppContext.getInstance().getFeatures().getMenuBuilder();
    }

    /**
     * Binds the popup's items and the listed option keys; the task collects what undoes it.
     */
    public void register(JPopupMenu popup, CompositeTask task, List keys) {
        getMenuBuilder().buildElementWithList(popup, task, keys);
    }

    public void refresh(JPopupMenu popup) {
        getMenuBuilder().refresh(popup);
    }

    /**
     * Makes the rule's feature known to the session's features.
     */
    public void addRule(FeatureRule rule) {
        AppContext.getInstance().getFeatures().getFeature(rule);
    }
}
