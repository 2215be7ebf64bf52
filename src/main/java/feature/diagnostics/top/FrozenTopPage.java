package feature.diagnostics.top;

import feature.diagnostics.TreePanel;

import javax.swing.tree.DefaultTreeModel;

/**
 * Diagnostics page listing the frozen top subscriptions and their records.
 */
public class FrozenTopPage extends TreePanel {
  private FrozenTopGroupNode root = new FrozenTopGroupNode(null);
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public FrozenTopPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    root.refresh();
    treeModel.reload();
  }
}
