package trader.common;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.WeakHashMap;

import javax.swing.JComponent;

/**
 * A grouped border whose row of tools may change: tools are inserted and removed, and refresh
 * shows the change on the components it borders.
 */
public class ToolbarBorder extends GroupedBorder {
    private final WeakHashMap hosts = new WeakHashMap();

    public ToolbarBorder(Component[] items, boolean framed, boolean compact) {
        super(null, null, items, framed, compact);
    }

    public static ToolbarBorder create(Component[] items, boolean framed, boolean compact) {
        return new ToolbarBorder(items, framed, compact);
    }

    /** Puts the tool at the index of the row, unless it is there already. */
    public void insert(Component component, int index) {
        if (!getComponents().contains(component))
            getComponents().add(Math.max(0, Math.min(index, getComponents().size())), component);
    }

    public void remove(Component component) {
        getComponents().remove(component);
    }

    /** Lays out and repaints the components this border is shown on. */
    public void refresh() {
        for (Iterator i = hosts.keySet().iterator(); i.hasNext();) {
            Component host = (Component) i.next();
            if (host instanceof JComponent)
                ((JComponent) host).revalidate();
            host.repaint();
        }
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        hosts.put(c, Boolean.TRUE);
        super.paintBorder(c, g, x, y, width, height);
    }
}
