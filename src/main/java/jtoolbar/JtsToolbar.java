package jtoolbar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public class JtsToolbar extends JToolBar {
    /**
     * Puts the toolbar at the top of the container: the north edge of a border layout, else its
     * first place.
     */
    public static void install(Container container, JToolBar toolbar) {
        if (toolbar.getParent() == container)
            return;
        if (container.getLayout() instanceof BorderLayout)
            container.add(toolbar, BorderLayout.NORTH);
        else
            container.add(toolbar, 0);
        container.validate();
    }

    public static void uninstall(Container container, JToolBar toolbar) {
        if (toolbar.getParent() != container)
            return;
        container.remove(toolbar);
        container.validate();
    }

    /** The What-If button, which Settings adds to a toolbar that lacks it when the session supports what-if orders. */
    public static final ToolbarItem WHAT_IF_BUTTON = new ToolbarItem("WHAT_IF_BUTTON", "whatif.gif", null);

    /**
     * Where a button missing from the list goes: after the last item that is not a separator, so it
     * joins the buttons rather than trailing separators; 0 for a list with no buttons.
     */
    public static int getInsertIndex(ToolbarItemList buttons) {
        for (int i = buttons.size() - 1; i >= 0; i--) {
            Object item = buttons.get(i);
            if (item instanceof ToolbarItem && !((ToolbarItem) item).isSeparator())
                return i + 1;
        }
        return 0;
    }

    /** The buttons the trade and order blinkers flash. */
    public static final ToolbarItem TRADES_ITEM = new ToolbarItem("TRADES_ITEM", "trades.gif", null);
    public static final ToolbarItem FLASH_ITEM = new ToolbarItem("FLASH_ITEM", "flash.gif", null);
    public static final ToolbarItem ORDER_RUNNER_ITEM = new ToolbarItem("ORDER_RUNNER_ITEM", "orderrunner.gif", null);

    /** Every item a toolbar may show, in their default order. */
    public static final List allEntries = Collections.unmodifiableList(Arrays.asList(new ToolbarItem[] {
        TRADES_ITEM, FLASH_ITEM, ORDER_RUNNER_ITEM, WHAT_IF_BUTTON }));

    /** The items this toolbar shows, in order. */
    private final ToolbarItemList items = new ToolbarItemList();

    public ToolbarItemList getItems() {
        return items;
    }

    /** Takes the item off the toolbar, with the components that show it. */
    public void removeItem(ToolbarItem item) {
        items.remove(item);
        Component[] comps = getComponents();
        for (int i = 0; i < comps.length; i++) {
            if (comps[i] instanceof ToolbarItemSource && ((ToolbarItemSource) comps[i]).getItem() == item)
                remove(comps[i]);
        }
    }

    /** Lays the toolbar out again after its items changed. */
    public void itemsChanged() {
        revalidate();
        repaint();
    }

    /** A toolbar of the set that is not its primary shows the primary's items. */
    public void applySet(ToolbarSet set) {
        JtsToolbar primary = set.getPrimary();
        if (primary == this || !set.containsToolbar(this))
            return;
        items.clear();
        items.addAll(primary.items);
        Component[] comps = getComponents();
        for (int i = 0; i < comps.length; i++) {
            if (comps[i] instanceof ToolbarItemSource && !items.contains(((ToolbarItemSource) comps[i]).getItem()))
                remove(comps[i]);
        }
        itemsChanged();
    }

    /** The item of the component the event comes from, else of the toolbar's component under it; null for none. */
    public ToolbarItem itemAt(MouseEvent e) {
        Object source = e.getSource();
        if (source instanceof ToolbarItemSource)
            return ((ToolbarItemSource) source).getItem();
        if (!(source instanceof Component))
            return null;
        Component c = getComponentAt(SwingUtilities.convertPoint((Component) source, e.getPoint(), this));
        return c instanceof ToolbarItemSource ? ((ToolbarItemSource) c).getItem() : null;
    }

    /**
     * A host that lays out a component other than itself (a bar it lends) must follow that
     * component's place in the windows (hierarchy changes); a host that is its own component hears
     * its own resizes.
     */
    public static boolean needsHierarchyListener(trader.common.ToolbarHost host) {
        return host.getHostComponent() != host;
    }

    /** The button (a ToolBar component) that shows the item on this toolbar; null when it is not on it. */
    public ToolBar findButton(ToolbarItem item) {
        Component[] comps = getComponents();
        for (int i = 0; i < comps.length; i++) {
            if (comps[i] instanceof ToolBar && comps[i] instanceof ToolbarItemSource
                    && ((ToolbarItemSource) comps[i]).getItem() == item)
                return (ToolBar) comps[i];
        }
        return null;
    }
}
