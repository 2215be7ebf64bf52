package veldaren.menu;

/** A menu item that names the language keys it shows. */
public interface MenuItemSource {
    /** The language key of the item's tooltip; items without a tooltip of their own have none. */
    default String getTooltipKey() {
        return null;
    }
}
