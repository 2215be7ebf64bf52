package trader.common;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.List;
import javax.swing.JToolBar;
import jtoolbar.ToolBar;
import jtoolbar.ToolbarComponentFactory;
import jtoolbar.ToolbarItemHelper;

/**
 * A toolbar whose items are components on the bar; the items that do not fit its width move to
 * its overflow panel.
 */
public abstract class BaseToolBar extends JToolBar {
    private final OverflowPanel overflowPanel = new OverflowPanel(this);

    public BaseToolBar(String name) {
        super(name);
        setFloatable(false);
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                overflowPanel.update();
            }
        });
    }

    public abstract void rebuild();

    public abstract List getItems();

    public abstract ToolbarItemHelper getItemHelper();

    public abstract ToolbarComponentFactory getActionSet();

    /** The index of the item on the bar, -1 when it is not there. */
    public int indexOfItem(Object item) {
        return item instanceof Component ? getComponentIndex((Component) item) : -1;
    }

    public boolean insertItem(int index, Object item) {
        add((Component) item, index);
        revalidate();
        return true;
    }

    public boolean appendItem(Object item) {
        add((Component) item);
        revalidate();
        return true;
    }

    public OverflowPanel getOverflowPanel() {
        return overflowPanel;
    }

    /** Takes every item off the bar and out of the overflow panel; disposes the buttons when asked. */
    public void removeItems(boolean dispose) {
        Component[] items = getComponents();
        removeAll();
        overflowPanel.clear();
        if (dispose) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] instanceof ToolBar && items[i] != overflowPanel.getMoreButton()) {
                    ((ToolBar) items[i]).dispose();
                }
            }
        }
        revalidate();
        repaint();
    }
}
