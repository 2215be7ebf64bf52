package feature.diagnostics.top;

import feature.diagnostics.TreePanel;

import javax.swing.tree.DefaultTreeModel;

/**
 * Diagnostics page listing every contract with the record listeners on its market data.
 */
public class AccessLevelPage extends TreePanel {
  private TopAccessLevelNode root = new TopAccessLevelNode(null);
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public AccessLevelPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    root.refresh();
    treeModel.reload();
  }
}
