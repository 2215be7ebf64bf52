package feature.diagnostics;

import javax.swing.tree.TreeNode;

import jccp.MarketDataType;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;

import trader.common.ContractList;

/**
 * Group listing, sorted, the session's contracts with a market data subscription of one type:
 * deep (the contract's depth record is subscribed), consolidated top, or top; with pendingOnly,
 * only the top subscriptions whose data has not come yet. Without a type it lists every contract
 * with a top or full subscription.
 */
public class MarketDataGroupNode extends GroupNode {
  private final String label;
  private final MarketDataType type;
  private final boolean pendingOnly;

  public MarketDataGroupNode(TreeNode parent, String label, MarketDataType type, boolean pendingOnly) {
    super(parent);
    this.label = label;
    this.type = type;
    this.pendingOnly = pendingOnly;
  }

  public void refresh() {
    clear();
    ContractList subscriptions = AppContext.getInstance().getSubscriptionManager().getAllContracts(this.type == null);
    subscriptions.sort();

    for (int loop = 0; loop < subscriptions.size(); ++loop) {
      Contract2 cinfo = subscriptions.get(loop);
      if (this.type == null || accepts(cinfo, this.type, this.pendingOnly)) {
        add(new MarketDataNode(this, cinfo, this.type));
      }
    }
  }

  /**
   * Whether the contract's market data has a subscription of the type (for pendingOnly, one whose
   * data has not come yet).
   */
  public static boolean accepts(Contract2 contract, MarketDataType type, boolean pendingOnly) {
    MarketData data = contract.getMarketData();
    if (MarketData.isEmpty(data)) {
      return false;
    }

    if (pendingOnly) {
      return data.isSubscribed(type) && !data.isConfirmed(type);
    }

    if (type == MarketDataType.DEEP) {
      return contract.getDeepRecord().isSubscribed();
    }

    if (type == MarketDataType.CONSOLIDATED_TOP) {
      return data.isConstopSubscribed();
    }

    return data.isSubscribed(type) || data.isConfirmed(type);
  }

  @Override
  public String toString() {
    // The count reflects the last refresh.
    return this.label + ":" + getChildCount();
  }
}
