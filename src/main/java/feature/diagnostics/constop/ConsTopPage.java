package feature.diagnostics.constop;

import feature.diagnostics.MarketDataGroupNode;
import feature.diagnostics.TreePanel;

import javax.swing.tree.DefaultTreeModel;

import jccp.MarketDataType;

/**
 * Diagnostics page listing the contracts with consolidated top market data and their records.
 */
public class ConsTopPage extends TreePanel {
  private MarketDataGroupNode root = new MarketDataGroupNode(null, "Consolidated top market data", MarketDataType.CONSOLIDATED_TOP, false);
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public ConsTopPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    root.refresh();
    treeModel.reload();
  }
}
