package jtoolbar;

import feature.configure.data_holders.ToggleableItem;

public class SeparatorItem implements ToggleableItem {
}
