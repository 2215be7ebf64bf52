/*
 * Action built from a description tag that calls the tree view's onCollapse when performed.
 */
package talrenex;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class CollapseAction extends SimpleAction {
    final TreeView treeView;

    CollapseAction(TreeView view, DescriptionTag tag) {
        super(tag);
        treeView = view;
    }

    @Override
    public void perform(ActionEvent e) {
        treeView.onCollapse();
    }
}
