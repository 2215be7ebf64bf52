/*
 * Binds one popup item to the Alerts feature by its text and key, with the feature turned off.
 * After install, only that item is hidden. The feature is then turned back on and the popup's
 * listeners are called by hand as if the menu were opening, so the test needs no screen.
 */
package feature.selector;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.junit.jupiter.api.Test;

import jclient.AppContext;

/**
 * Feature-gated menus: an item bound to a feature is hidden while the feature is off and shows
 * again when the menu next opens after the feature is back on.
 */
class MenuBuilderTest {

    @Test
    void boundItemFollowsItsFeature() {
        AppContext context = new AppContext();
        MenuBuilder builder = new MenuBuilder(context);
        JPopupMenu popup = new JPopupMenu();
        JMenuItem alerts = new JMenuItem("Alerts");
        JMenuItem plain = new JMenuItem("Plain");
        popup.add(alerts);
        popup.add(plain);

        // The item is named by its text, "Alerts", and the feature by its key.
        builder.bind(popup, "Alerts", FeatureCatalog.Alerts.getKey());
        context.getFeatureRegistry().setFeatureState(FeatureCatalog.Alerts, true, false);
        // install applies the current state at once: Alerts is already off, so its item is hidden.
        builder.install(popup, new CompositeTask());
        assertFalse(alerts.isVisible(), "the user's permissions turned the feature off");
        assertTrue(plain.isVisible(), "an unbound item is left alone");

        // Enabling alone is not checked; the item is expected visible only after
        // popupMenuWillBecomeVisible runs on each listener.
        context.getFeatureRegistry().enable(FeatureCatalog.Alerts);
        PopupMenuListener[] listeners = popup.getPopupMenuListeners();
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].popupMenuWillBecomeVisible(new PopupMenuEvent(popup));
        }
        assertTrue(alerts.isVisible());
    }
}
