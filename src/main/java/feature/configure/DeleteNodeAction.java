/*
 * Tree action that removes the selected editable node from the tree model and then selects that
 * node's parent. It is always visible but is enabled only for editable leaves.
 */
package feature.configure;

import java.awt.event.ActionEvent;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import trader.common.IconRegistry;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class DeleteNodeAction extends TreeNodeAction
{
  public DeleteNodeAction(DescriptionTag label)
  {
    super(TagConstants.DELETE, label, IconRegistry.DELETE_ICON);
  }

  @Override
  protected boolean isApplicable(ConfigNode selectedNode)
  {
    return (selectedNode.isEditable()) && (selectedNode.isLeaf());
  }

  @Override
  protected boolean isVisibleFor(ConfigNode selectedNode) {
    return true;
  }

  @Override
  public void perform(ActionEvent evt)
  {
    ConfigNode selectedNode = (ConfigNode)getTree().getLastSelectedPathComponent();
    if (selectedNode == null) return;
    if (!selectedNode.isEditable()) return;
    // Ends any cell edit in progress before the node it belongs to leaves the tree.
    getTree().stopEditing();
    // The parent path is read while the node is still selected and attached; after removal, that
    // selection is gone.
    TreePath parentPath = getTree().getSelectionPath().getParentPath();
    getTreeModel().removeNodeFromParent((MutableTreeNode)selectedNode);
    getTree().setSelectionPath(parentPath);
  }
}
