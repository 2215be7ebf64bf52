package feature.diagnostics.marketdata;

import feature.diagnostics.MarketDataGroupNode;
import feature.diagnostics.TreePanel;

import javax.swing.tree.DefaultTreeModel;

/**
 * Diagnostics page listing every contract with a top or full market data subscription.
 */
public class DataSubscriptionPage extends TreePanel {
  private MarketDataGroupNode root = new MarketDataGroupNode(null, "Market data subscriptions", null, false);
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public DataSubscriptionPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    root.refresh();
    treeModel.reload();
  }
}
