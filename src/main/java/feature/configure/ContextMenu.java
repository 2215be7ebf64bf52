/*
 * Popup menu that holds one item for each action from TreeUpdater.getItems for its owner; show
 * does nothing while that owner's visible count is zero or less.
 */
package feature.configure;

import java.awt.Component;

import veldaren.TitlePopupMenu;

class ContextMenu extends TitlePopupMenu {

    final TreeUpdater owner;

    ContextMenu(TreeUpdater owner) {
        this.owner = owner;
        for (TreeNodeAction item : TreeUpdater.getItems(owner)) {
            add(item.createMenuItem());
        }
    }

    @Override
    public void show(Component comp, int x, int y) {
        if (TreeUpdater.getVisibleCount(owner) <= 0) {
            return;
        }
        super.show(comp, x, y);
    }
}
