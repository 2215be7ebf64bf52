package feature.selector.menu;

/**
 * Told when a toggle item of a menu is switched on or off.
 */
public interface ToggleListener {
    void onToggled(boolean selected);
}
