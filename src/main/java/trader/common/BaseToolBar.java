package trader.common;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import jtoolbar.ToolBar;
import jtoolbar.ToolbarComponentFactory;
import jtoolbar.ToolbarItemHelper;
import pelbetec.HotkeyMgr;

/**
 * A toolbar whose items are components on the bar; its overflow (a ToolbarOverflow over this bar as
 * its host) moves the items that do not fit its width into the menu of the button at its end.
 */
public abstract class BaseToolBar extends JToolBar implements ToolbarHost, ToolbarModel {
    /** The components the last layout hid because they did not fit; shown again before the next. */
    private final List overflowed = new ArrayList();
    private final OverflowPanel overflowPanel;

    public BaseToolBar(String name) {
        super(name);
        setFloatable(false);
        overflowPanel = new OverflowPanel(this);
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
        showOverflowed();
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

    private void showOverflowed() {
        for (int i = 0; i < overflowed.size(); i++)
            ((Component) overflowed.get(i)).setVisible(true);
        overflowed.clear();
    }

    // ToolbarHost: the bar is its own host component and model

    public JComponent getHostComponent() {
        return this;
    }

    public JComponent getOverflowButton() {
        return overflowPanel.getMoreButton();
    }

    public void clear() {
        removeItems(false);
    }

    /** Lays the bar out again: each component stays on it while it fits, the others are hidden and listed by the overflow. */
    public void updateLayout() {
        showOverflowed();
        overflowPanel.reset();
        Component[] items = getComponents();
        for (int i = 0; i < items.length; i++) {
            if (!overflowPanel.canFitInline(items[i]) && overflowPanel.indexOfComponent(items[i]) != -1) {
                items[i].setVisible(false);
                overflowed.add(items[i]);
            }
        }
        revalidate();
        repaint();
    }

    public void setToolBar(ToolBar toolBar) {
        appendItem(toolBar);
    }

    public boolean contains(Object component) {
        return indexOfItem(component) != -1;
    }

    public int indexOf(Object component) {
        return indexOfItem(component);
    }

    public boolean remove(Object target) {
        if (!(target instanceof Component) || ((Component) target).getParent() != this)
            return false;
        remove((Component) target);
        revalidate();
        return true;
    }

    public boolean insert(int pos, Object target) {
        return insertItem(pos, target);
    }

    public ToolbarComponentFactory getFactory() {
        return getActionSet();
    }

    public ToolbarModel getModel() {
        return this;
    }

    public void removeButton(ToolBar button) {
        remove((Object) button);
    }

    public void addButton(ToolBar button) {
        appendItem(button);
    }

    /** Only components take part in the overflow. */
    public boolean isExcluded(Object component) {
        return !(component instanceof Component);
    }

    /** The bar's own entry (its configure action) heads an overflow menu that always shows. */
    public jtoolbar.MenuEntry getHeaderItem() {
        final ToolbarComponentFactory factory = getActionSet();
        return new jtoolbar.MenuEntry() {
            public JComponent createComponent(HotkeyMgr mgr, boolean multipleItems) {
                return factory == null ? null : factory.createComponent(mgr, multipleItems);
            }

            public String getTooltip() {
                return factory == null ? "" : factory.getTooltip();
            }

            public Class getComponentClass() {
                return factory == null ? null : factory.getComponentClass();
            }
        };
    }

    // ToolbarModel: an item is shown while it is on the bar

    public boolean isShown(Object component) {
        return component instanceof Component && ((Component) component).getParent() == this;
    }

    public Component findOverflowButton(JComponent parent) {
        Component[] items = parent.getComponents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof OverflowMenuButton)
                return items[i];
        }
        return null;
    }

    public String getFeature(Object component) {
        return component instanceof ToolBar && ((ToolBar) component).getRule() != null ? ((ToolBar) component).getRule().getKey() : null;
    }
}
