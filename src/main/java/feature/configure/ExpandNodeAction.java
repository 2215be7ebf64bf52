/*
 * Tree action, always visible and enabled only for editable nodes, that passes the current
 * selection path to an EditPathTask queued with SwingUtilities.invokeLater.
 */
package feature.configure;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import trader.common.IconRegistry;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class ExpandNodeAction extends TreeNodeAction
{

  public ExpandNodeAction(DescriptionTag label)
  {
    super(TagConstants.EXPAND, label, IconRegistry.EXPAND_ICON);
  }

  @Override
  protected boolean isApplicable(ConfigNode selectedNode) {
    return selectedNode.isEditable();
  }

  @Override
  protected boolean isVisibleFor(ConfigNode selectedNode) {
    return true;
  }

  @Override
  public void perform(ActionEvent evt)
  {
    // perform reads the tree's current selection rather than the node stored by update, so null
    // and editability are checked again here.
    ConfigNode selectedNode = (ConfigNode)getTree().getLastSelectedPathComponent();
    if (selectedNode == null) return;
    if (selectedNode.isEditable()) {
      final TreePath selectionPath = getTree().getSelectionPath();
      // Editing is deferred to a later event-queue turn, after the current event finishes.
      SwingUtilities.invokeLater(new EditPathTask(this, selectionPath));
    }
  }
}
