package veldaren;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/** The tabbed pane UI that tracks the tab under the mouse and whether the mouse drags over the tabs. */
public class TabPaneUI extends BasicTabbedPaneUI {
    /** The tabs' popup menu: while it shows, hovering is not tracked. */
    final JPopupMenu popup = new JPopupMenu();

    private boolean mousePressed;
    private boolean mouseDragging;
    private int hoveredTab = -1;
    private final MouseAdapter pressTracker = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            mousePressed = true;
        }

        public void mouseReleased(MouseEvent e) {
            mousePressed = false;
            mouseDragging = false;
        }

        public void mouseExited(MouseEvent e) {
            updateHover(-1, -1);
        }
    };
    private final TabMouseMotionListener motionTracker = new TabMouseMotionListener(this);

    protected void installListeners() {
        super.installListeners();
        tabPane.addMouseListener(pressTracker);
        tabPane.addMouseMotionListener(motionTracker);
    }

    protected void uninstallListeners() {
        tabPane.removeMouseListener(pressTracker);
        tabPane.removeMouseMotionListener(motionTracker);
        super.uninstallListeners();
    }

    /** The tab at the point becomes the hovered one (-1 off the tabs); the tabs repaint when it changes. */
    void updateHover(int x, int y) {
        if (tabPane == null)
            return;
        int index = x < 0 ? -1 : tabForCoordinate(tabPane, x, y);
        if (index != hoveredTab) {
            hoveredTab = index;
            tabPane.repaint();
        }
    }

    static void setMouseDragging(TabPaneUI ui, boolean dragging) {
        ui.mouseDragging = dragging;
    }

    static boolean isMousePressed(TabPaneUI ui) {
        return ui.mousePressed;
    }

    /** Selects the tab delta places on from the selected one, wrapping around the ends. */
    static void switchTab(TabPaneUI ui, int delta) {
        int count = ui.tabPane.getTabCount();
        if (count == 0)
            return;
        int index = ((ui.tabPane.getSelectedIndex() + delta) % count + count) % count;
        ui.tabPane.setSelectedIndex(index);
    }
}
