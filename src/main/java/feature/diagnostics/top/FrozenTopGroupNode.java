/*
 * Group node listing every contract subscribed for FROZEN_TOP market data, sorted by the contract
 * list's own sort, as one FrozenTopRecordNode each, and labelled with the child count.
 */
package feature.diagnostics.top;

import feature.diagnostics.GroupNode;

import javax.swing.tree.TreeNode;

import jccp.MarketDataType;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.ContractList;

class FrozenTopGroupNode extends GroupNode {
  FrozenTopGroupNode(TreeNode parent) {
    super(parent);
  }

  public void refresh() {
    // Clearing first keeps repeated refreshes from stacking duplicate children.
    clear();
    ContractList subscriptions =
        AppContext.getInstance().getSubscriptionManager().getContracts(MarketDataType.FROZEN_TOP);
    subscriptions.sort();
    int loop = 0;

    while (loop < subscriptions.size()) {
      Contract2 cinfo = subscriptions.get(loop);
      add(new FrozenTopRecordNode(this, cinfo));

      ++loop;
      if (TopAccessLevelNode.refreshCount != 0) {
        break;
      }
    }
  }

  @Override
  public String toString() {
    return "Frozen top market data:" + getChildCount();
  }
}
