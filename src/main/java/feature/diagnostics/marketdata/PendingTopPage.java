/*
 * Tree page whose root MarketDataGroupNode is built for TOP data. refresh lets the node rebuild
 * its children and then reloads the model, so the JTree redraws.
 */
package feature.diagnostics.marketdata;

import feature.diagnostics.MarketDataGroupNode;
import feature.diagnostics.TreePanel;

import javax.swing.tree.DefaultTreeModel;

import jccp.MarketDataType;

/**
 * Diagnostics page listing the top subscriptions whose data has not come yet.
 */
public class PendingTopPage extends TreePanel {
  /**
   * The last argument is true here, while the other market data pages in this package set pass
   * false.
   */
  private MarketDataGroupNode root = new MarketDataGroupNode(null, "Pending top subscriptions", MarketDataType.TOP, true);
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public PendingTopPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    root.refresh();
    treeModel.reload();
  }
}
