package trader.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.border.Border;

import jtoolbar.LogicChangeListener;

/**
 * A border whose top edge carries a row of small components (buttons, check boxes, links). The
 * components are painted on the edge and a click on one of them is handed to it, so a button of
 * the row works as if it sat in the panel. A framed border also draws an outline around the panel.
 */
public class ComponentBorder implements Border {
    private static final int GAP = 2;

    private final List components = new ArrayList();
    private final boolean framed;
    private final boolean compact;
    private Point offset = new Point(0, 0);
    private boolean padded = true;
    private boolean enabled = true;

    /**
     * @param framed whether an outline is drawn around the panel
     * @param compact whether the row and the outline sit closer to the content
     */
    public ComponentBorder(Component[] items, boolean framed, boolean compact) {
        this.framed = framed;
        this.compact = compact;
        if (items != null)
            for (int i = 0; i < items.length; i++)
                if (items[i] != null)
                    components.add(items[i]);
    }

    public static ComponentBorder create(Component[] items, boolean framed, boolean compact) {
        return new ComponentBorder(items, framed, compact);
    }

    public List getComponents() {
        return components;
    }

    public void addComponent(Component component) {
        components.add(component);
    }

    public void clearComponents() {
        components.clear();
    }

    /** Moves the row of components by the given distance. */
    public void setOffset(Point offset) {
        this.offset = offset == null ? new Point(0, 0) : new Point(offset);
    }

    public void addOffset(Point delta) {
        offset = new Point(offset.x + delta.x, offset.y + delta.y);
    }

    /** An unpadded border keeps no space between the outline and the content. */
    public ComponentBorder setPadded(boolean padded) {
        this.padded = padded;
        return this;
    }

    /** A disabled border shows its components disabled and ignores clicks on them. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The height of the row of components on the top edge. */
    protected int getRowHeight() {
        int height = 0;
        for (int i = 0; i < components.size(); i++)
            height = Math.max(height, ((Component) components.get(i)).getPreferredSize().height);
        return height;
    }

    protected int getPadding() {
        int pad = padded ? (compact ? 2 : 4) : 0;
        return pad + (framed ? 1 : 0);
    }

    public Insets getBorderInsets(Component c) {
        int pad = getPadding();
        return new Insets(Math.max(getRowHeight(), pad), pad, pad, pad);
    }

    public boolean isBorderOpaque() {
        return false;
    }

    /** Where each component of the row sits, right-aligned on the top edge. */
    protected Rectangle[] layoutRow(int x, int y, int width) {
        Rectangle[] bounds = new Rectangle[components.size()];
        int right = x + width - getPadding() + offset.x;
        int rowHeight = getRowHeight();
        for (int i = components.size() - 1; i >= 0; i--) {
            Component component = (Component) components.get(i);
            Dimension size = component.isVisible() ? component.getPreferredSize() : new Dimension();
            right -= size.width;
            bounds[i] = new Rectangle(right, y + offset.y + (rowHeight - size.height) / 2, size.width, size.height);
            right -= GAP;
        }
        return bounds;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        install(c);
        if (framed)
            paintFrame(c, g, x, y, width, height);
        Rectangle[] bounds = layoutRow(x, y, width);
        for (int i = 0; i < bounds.length; i++) {
            Component component = (Component) components.get(i);
            component.setEnabled(enabled);
            if (component instanceof JComponent)
                ((JComponent) component).setOpaque(false);
            component.setSize(bounds[i].width, bounds[i].height);
            if (component instanceof Container)
                ((Container) component).doLayout();
            Graphics cg = g.create(bounds[i].x, bounds[i].y, bounds[i].width, bounds[i].height);
            component.print(cg);
            cg.dispose();
        }
    }

    /** Draws the outline; the top line runs through the middle of the row. */
    protected void paintFrame(Component c, Graphics g, int x, int y, int width, int height) {
        int top = y + getRowHeight() / 2;
        g.setColor(c.getForeground().brighter());
        g.drawRect(x, top, width - 1, height - (top - y) - 1);
    }

    /** A click on the top edge goes to the button of the row under it (a toolbar button's own button). */
    private void install(Component c) {
        if (!(c instanceof JComponent) || ((JComponent) c).getClientProperty(this) != null)
            return;
        ((JComponent) c).putClientProperty(this, Boolean.TRUE);
        c.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                Component host = e.getComponent();
                Rectangle[] bounds = layoutRow(0, 0, host.getWidth());
                for (int i = 0; i < bounds.length; i++) {
                    Object component = components.get(i);
                    if (component instanceof LogicChangeListener)
                        component = ((LogicChangeListener) component).getButton();
                    if (enabled && bounds[i].contains(e.getPoint()) && component instanceof AbstractButton) {
                        ((AbstractButton) component).doClick();
                        host.repaint();
                        return;
                    }
                }
            }
        });
    }
}
