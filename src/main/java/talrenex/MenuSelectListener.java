/*
 * Refreshes the tree view's menu through TreeView.updateMenu each time the menu is selected.
 */
package talrenex;

import javax.swing.event.MenuEvent;

import veldaren.MenuListenerAdapter;

class MenuSelectListener extends MenuListenerAdapter {
    final TreeView treeView;

    MenuSelectListener(TreeView view) {
        super();
        treeView = view;
    }

    @Override
    public void menuSelected(MenuEvent e) {
        TreeView.updateMenu(treeView);
    }
}
