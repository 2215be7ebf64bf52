package trader.common.order;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import feature.blotter.MenuItemFactory;

import jcolumn.Layout;

import belvalio.IContentProvider;

import jtable.layout.LayoutMode;

import pelbetec.selection.Context;

import trader.common.data.table.ColumnConfigPopup;
import trader.common.hotkey.HotkeySet;
import trader.configuration.data.TraderConfig;

import obtator.trader.common.traverse.ComponentFilter;

/**
 * The order table of an activity pane with its scroll pane and its column configuration popup,
 * for the orders of one status set of a tool.
 */
public class OrderTableGroup extends OrderPanel {
    private JScrollPane component;
    private Layout layout;
    private final TraderConfig config;

    /** The hotkeys, status set and tool config are the source's; the filter chooses the orders. */
    public OrderTableGroup(HotkeySet hotkeys, ActivityStatus status, OrderFilter filter, TraderConfig config) {
        super(filter);
        this.hotkeys = hotkeys;
        this.config = config;
    }

    public void initialize(IContentProvider provider, Layout layout, LayoutMode mode) {
        super.initialize(provider, layout, mode);
        this.layout = layout;
        component = new JScrollPane(getTable());
    }

    /** The order table in its scroll pane; null until initialize. */
    public JComponent getComponent() {
        return component;
    }

    /** Registers the configure popup of the order table. */
    public OrderTableGroup getTraverser() {
        return this;
    }

    /**
     * Makes the column configuration popup of the order table (it registers itself on the table's
     * header, which the view holds); it is the view's configure menu.
     */
    public ColumnConfigPopup register(Container view, String[] tags, ComponentFilter filter) {
        String name = layout != null ? layout.getName() : tags[0];
        // the tool's item for the layout opens its configuration page, as the depth book's does
        return new ColumnConfigPopup(getTable(), config != null ? config.createMenuItem(name) : MenuItemFactory.create(name, name), Context.UNKNOWN, false, false);
    }

    /** The view of the group's order rows, whose group rows expand or collapse. */
    public OrderTree getView() {
        return getOrderTree();
    }
}
