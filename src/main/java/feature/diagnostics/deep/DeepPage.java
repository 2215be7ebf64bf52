/*
 * Tree page whose root MarketDataGroupNode is built for DEEP data. refresh lets that node rebuild
 * its own children and then reloads the model, so the JTree shows the new structure.
 */
package feature.diagnostics.deep;

import feature.diagnostics.MarketDataGroupNode;
import feature.diagnostics.TreePanel;

import javax.swing.tree.DefaultTreeModel;

import jccp.MarketDataType;

/**
 * Diagnostics page listing the contracts with deep market data and their records.
 */
public class DeepPage extends TreePanel {
  private MarketDataGroupNode root = new MarketDataGroupNode(null, "Deep market data", MarketDataType.DEEP, false);
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public DeepPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    root.refresh();
    treeModel.reload();
  }
}
