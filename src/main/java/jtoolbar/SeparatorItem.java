package jtoolbar;

import feature.configure.data_holders.ToggleableItem;

/** The item that stands for a separator between consecutive toolbar items. */
public class SeparatorItem implements ToggleableItem {
    private boolean active;

    public static SeparatorItem create() {
        return new SeparatorItem();
    }

    public boolean isActive() {
        return active;
    }

    public void toggleActive() {
        active = !active;
    }
}
