package trader.common;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import jtoolbar.ToolBar;

/**
 * The items of a toolbar that do not fit its width: they are hidden on the bar and listed in the
 * popup of the "more" button at its end.
 */
public class OverflowPanel {
    private final BaseToolBar bar;
    private final List items = new ArrayList();
    private final ToolBar moreButton;
    private boolean draggable;
    private boolean removable;
    private boolean reorderable;
    private boolean changed;

    public OverflowPanel(BaseToolBar bar) {
        this.bar = bar;
        moreButton = new ToolBar(new AbstractAction(">>") {
            public void actionPerformed(ActionEvent e) {
                showItems();
            }
        });
        moreButton.setVisible(false);
    }

    public ToolBar getMoreButton() {
        return moreButton;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setReorderable(boolean reorderable) {
        this.reorderable = reorderable;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /** The item's place in the overflow list, -1 when it fits on the bar. */
    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    void clear() {
        items.clear();
        moreButton.setVisible(false);
    }

    /** Moves the items past the bar's right edge here, and shows the more button when any did. */
    public void update() {
        if (moreButton.getParent() != bar) {
            bar.appendItem(moreButton);
        }
        Component[] all = bar.getComponents();
        for (int i = 0; i < all.length; i++) {
            all[i].setVisible(all[i] != moreButton);
        }
        items.clear();
        bar.doLayout();
        int width = bar.getWidth() - moreButton.getPreferredSize().width;
        for (int i = 0; i < all.length; i++) {
            if (width > 0 && all[i] != moreButton && all[i].getX() + all[i].getWidth() > width) {
                items.add(all[i]);
                all[i].setVisible(false);
            }
        }
        moreButton.setVisible(!items.isEmpty());
        bar.revalidate();
        bar.repaint();
    }

    private void showItems() {
        JPopupMenu menu = new JPopupMenu();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ToolBar && ((ToolBar) items.get(i)).getAction() != null) {
                menu.add(new JMenuItem(((ToolBar) items.get(i)).getAction()));
            }
        }
        menu.show(moreButton, 0, moreButton.getHeight());
    }
}
