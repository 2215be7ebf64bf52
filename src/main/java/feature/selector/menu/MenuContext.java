package feature.selector.menu;

/**
 * The entries of a selector menu a controller works on: the entry whose popup is current.
 */
public class MenuContext {
    private MenuEntry current;

    public MenuEntry getCurrent() {
        return current;
    }

    public void setCurrent(MenuEntry entry) {
        current = entry;
    }
}
