/*
 * Group node listing every contract subscribed for TOP market data, sorted, as one TopRecordNode
 * each and labelled with the child count; it mirrors FrozenTopGroupNode for the other data type.
 */
package feature.diagnostics.top;

import feature.diagnostics.GroupNode;

import javax.swing.tree.TreeNode;

import jccp.MarketDataType;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.ContractList;

public class TopGroupNode extends GroupNode {
  TopGroupNode(TreeNode parent) {
    super(parent);
  }

  public void refresh() {
    // Clearing first keeps repeated refreshes from stacking duplicate children.
    clear();
    ContractList subscriptions =
        AppContext.getInstance().getSubscriptionManager().getContracts(MarketDataType.TOP);
    subscriptions.sort();
    int loop = 0;

    while (loop < subscriptions.size()) {
      Contract2 cinfo = subscriptions.get(loop);
      add(new TopRecordNode(this, cinfo));

      ++loop;
      if (TopAccessLevelNode.refreshCount != 0) {
        break;
      }
    }
  }

  @Override
  public String toString() {
    return "Top market data:" + getChildCount();
  }
}
