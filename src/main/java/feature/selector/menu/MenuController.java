package feature.selector.menu;

import javax.swing.JPopupMenu;

/**
 * Controls the popups of a selector menu. A popup that must show over heavyweight windows is
 * switched to a heavyweight one: it is shown again in a window of its own. The hide and show
 * that the switch makes carry AbstractMenuAnimator.HEAVYWEIGHT_KEY, so the switch listener
 * leaves them alone.
 */
public class MenuController {
    /** Set while a popup is being shown again as a heavyweight one. */
    public static boolean heavyweightPending;

    private static boolean switching;

    private final MenuContext registry;
    private boolean heavyweight;

    public MenuController(MenuContext registry) {
        this.registry = registry;
    }

    static boolean isHeavyweightPending(MenuController controller) {
        return controller.heavyweight;
    }

    static MenuContext getRegistry(MenuController controller) {
        return controller.registry;
    }

    static boolean isSwitching() {
        return switching;
    }

    static void setSwitching(boolean value) {
        switching = value;
    }

    /**
     * Makes the current popup heavyweight from now on, showing it again at once when it is
     * showing.
     */
    public void switchToHeavyweight() {
        heavyweight = true;
        MenuEntry entry = registry.getCurrent();
        JPopupMenu popup = entry == null ? null : entry.getPopup();
        if (popup == null) {
            return;
        }
        popup.setLightWeightPopupEnabled(false);
        if (!popup.isVisible()) {
            return;
        }
        heavyweightPending = true;
        popup.putClientProperty(AbstractMenuAnimator.HEAVYWEIGHT_KEY, Boolean.TRUE);
        try {
            popup.setVisible(false);
            popup.setVisible(true);
        }
        finally {
            popup.putClientProperty(AbstractMenuAnimator.HEAVYWEIGHT_KEY, null);
            heavyweightPending = false;
        }
    }
}
