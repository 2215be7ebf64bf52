package jclient.popup;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.layout.LayoutAction;

import jutils.StringUtils;

/**
 * Handed the table's layout: configures the item's column with the item's scope when the layout
 * holds it.
 */
public class ConfigureColumnCallback implements LayoutAction {
    private final ConfigureColumnMenuItem item;

    public ConfigureColumnCallback(ConfigureColumnMenuItem item) {
        this.item = item;
    }

    public void apply(Layout layout) {
        Column column = ConfigureColumnMenuItem.getColumn(item);
        if (column != null && layout.findColumn(column.getKey()) != null) {
            column.configure(ConfigureColumnMenuItem.getScope(item));
        } else {
            StringUtils.logError("Column not defined in layout:" + column);
        }
    }
}
