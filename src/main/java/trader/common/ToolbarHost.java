package trader.common;

import java.awt.event.ComponentListener;
import java.util.List;

import javax.swing.JComponent;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarComponentFactory;
import jtoolbar.ToolbarItemHelper;

/**
 * Container that lays out toolbar items and their overflow button. Items are addressed by position
 * through indexOf and insert.
 */
public
interface ToolbarHost {
    void addComponentListener(ComponentListener l);

    ToolbarItemHelper getItemHelper();

    JComponent getHostComponent();

    JComponent getOverflowButton();

    void clear();

    void updateLayout();

    void setToolBar(ToolBar jToolBar);

    List getItems();

    boolean contains(Object component);

    int indexOf(Object component);

    boolean remove(Object target);

    boolean insert(int pos, Object target);

    void rebuild();

    ToolbarComponentFactory getFactory();

    /** What the host shows of its items, which ToolbarOverflow asks while it lays the bar out. */
    ToolbarModel getModel();

    /** Takes the overflow button off the bar. */
    void removeButton(ToolBar button);

    /** Puts the overflow button at the end of the bar. */
    void addButton(ToolBar button);

    /** An item the host keeps out of the overflow menu. */
    boolean isExcluded(Object component);

    /** The first entry of an overflow menu that always shows. */
    jtoolbar.MenuEntry getHeaderItem();
}
