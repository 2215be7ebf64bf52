/*
 * Action whose perform calls onCustomize on the tree view it was built with; the name argument
 * goes to SimpleAction.
 */
package talrenex;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class CustomizeAction extends SimpleAction
{
    final TreeView tree;

    CustomizeAction(TreeView tree, String name)
    {
        super(name);
        this.tree = tree;
    }

    @Override
    public void perform(ActionEvent event)
    {
        tree.onCustomize();
    }

}
