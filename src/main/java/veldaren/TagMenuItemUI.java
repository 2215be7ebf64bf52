/*
 * Paints a menu item as usual, then draws its entries' icons right-aligned, widens the preferred
 * size to fit them, and maps a click to an entry. A listener records the last mouse point on the
 * item; doClick turns that point into an entry index through indexAt, which uses the same
 * entryBounds as painting, so the area hit matches what is drawn. Every entry must be a
 * TitleButtonIcon, or the casts fail. The tracker is added in installListeners and removed in
 * uninstallListeners, so it lives exactly as long as the UI is installed.
 */
package veldaren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.basic.BasicMenuItemUI;

import trader.common.TitleButtonIcon;

/**
 * Look of a tag menu item: the item's text and icon, then its entries' icons in a row at the right
 * edge. A click on an entry clicks the item with that entry's index.
 */
public class TagMenuItemUI extends BasicMenuItemUI {
    /**
     * Pixels between neighbouring entry icons; the preferred width also grows by one GAP per
     * entry.
     */
    private static final int GAP = 4;

    /**
     * Null once the mouse has left the item, which indexAt turns into NO_INDEX, so a
     * keyboard-driven click goes to the item itself.
     */
    private Point lastPoint;
    private final MouseAdapter pointTracker = new MouseAdapter() {
        public void mouseMoved(MouseEvent e) {
            lastPoint = e.getPoint();
        }

        public void mouseDragged(MouseEvent e) {
            lastPoint = e.getPoint();
        }

        public void mouseReleased(MouseEvent e) {
            lastPoint = e.getPoint();
        }

        public void mouseExited(MouseEvent e) {
            lastPoint = null;
        }
    };

    /**
     * A new UI per item, because each instance keeps its own lastPoint.
     */
    public static TagMenuItemUI createUI(TagMenuItem item) {
        return new TagMenuItemUI();
    }

    protected void installListeners() {
        super.installListeners();
        menuItem.addMouseListener(pointTracker);
        menuItem.addMouseMotionListener(pointTracker);
    }

    protected void uninstallListeners() {
        menuItem.removeMouseListener(pointTracker);
        menuItem.removeMouseMotionListener(pointTracker);
        super.uninstallListeners();
    }

    /**
     * The entry under the point, or NO_INDEX when the point is on the item itself.
     */
    public int indexAt(TagMenuItem item, Point p) {
        if (p == null)
            return TagMenuItem.NO_INDEX;
        // Bounds are rebuilt from the item's current size on each call, so they follow resizing.
        Rectangle[] bounds = entryBounds(item);
        for (int i = 0; i < bounds.length; i++) {
            if (bounds[i].contains(p))
                return i;
        }
        return TagMenuItem.NO_INDEX;
    }

    /** The entries' places, the last entry at the right edge. */
    private static Rectangle[] entryBounds(TagMenuItem item) {
        List entries = item.getEntries();
        Rectangle[] bounds = new Rectangle[entries.size()];
        Insets insets = item.getInsets();
        // Example: width 200, right inset 2, two icons 16 wide give the last entry x 182 and the
        // first x 162, with GAP 4 between them.
        int x = item.getWidth() - insets.right;
        for (int i = entries.size() - 1; i >= 0; i--) {
            Icon icon = ((TitleButtonIcon) entries.get(i)).getIcon();
            x -= icon.getIconWidth();
            // Centres each icon vertically: an item 20 high and an icon 16 high give y = 2.
            bounds[i] = new Rectangle(x, (item.getHeight() - icon.getIconHeight()) / 2, icon.getIconWidth(), icon.getIconHeight());
            x -= GAP;
        }
        return bounds;
    }

    protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
        Dimension d = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);
        List entries = ((TagMenuItem) c).getEntries();
        for (int i = 0; i < entries.size(); i++) {
            Icon icon = ((TitleButtonIcon) entries.get(i)).getIcon();
            // Example: a base width of 100 with two icons 16 wide becomes 100 + 20 + 20 = 140; the
            // height grows only if an icon is taller.
            d.width += GAP + icon.getIconWidth();
            d.height = Math.max(d.height, icon.getIconHeight());
        }
        return d;
    }

    protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {
        // The normal item is painted first, so the entry icons end up drawn over its background
        // and text.
        super.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground, defaultTextIconGap);
        TagMenuItem item = (TagMenuItem) c;
        Rectangle[] bounds = entryBounds(item);
        for (int i = 0; i < bounds.length; i++) {
            ((TitleButtonIcon) item.getEntries().get(i)).getIcon().paintIcon(c, g, bounds[i].x, bounds[i].y);
        }
    }

    /**
     * The menu closes, then the item is clicked with the entry under the mouse.
     */
    protected void doClick(MenuSelectionManager msm) {
        TagMenuItem item = (TagMenuItem) menuItem;
        // The index is read from lastPoint before the menu path is cleared and the item is
        // clicked.
        int index = indexAt(item, lastPoint);
        if (msm == null)
            msm = MenuSelectionManager.defaultManager();
        // Closing the menu comes before clickItem, so the item's handler runs with the menu
        // already gone.
        msm.clearSelectedPath();
        item.clickItem(index);
    }
}
