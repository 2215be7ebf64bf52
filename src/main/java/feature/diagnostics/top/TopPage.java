package feature.diagnostics.top;

import feature.diagnostics.TreePanel;

import javax.swing.tree.DefaultTreeModel;

/**
 * Diagnostics page listing the top market data subscriptions and their records.
 */
public class TopPage extends TreePanel {
  private TopGroupNode root = new TopGroupNode(null);
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public TopPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    root.refresh();
    treeModel.reload();
  }
}
