/*
 * Tree node for one contract in the frozen top view: on construction it adds a RecordNode, with
 * that record's count, for every market data record that FeedEvent classes as frozen. Its label
 * appends the contract's FROZEN_TOP access level and a series of market data state words. Each
 * word, such as rejected or frozenConfirmed, appears only when its check is true at the moment
 * toString runs, so the label is a space-separated list of the states that currently hold.
 */
package feature.diagnostics.top;

import feature.diagnostics.ContractNode;
import feature.diagnostics.RecordNode;

import java.util.List;

import javax.swing.tree.TreeNode;

import jccp.MarketDataType;

import jclient.Contract2;
import jclient.FeedEvent;
import jclient.MarketData;
import jclient.MarketRecord;
import jclient.RecObservable;

import obtator.jutils.AppFlags;

class FrozenTopRecordNode extends ContractNode {

  public FrozenTopRecordNode(TreeNode treeParent, Contract2 subscription) {
    super(treeParent, subscription);
    initialize();
  }

  private void initialize() {
    MarketData marketData = contract.getMarketData();
    // Records come back as a raw list and are cast; non-frozen records are skipped here because
    // TopRecordNode shows those.
    for (MarketRecord r : (List<MarketRecord>) marketData.getRecords()) {
      if (FeedEvent.isFrozenRecord(r)) {
        int count = marketData.getRecordCount(r).intValue();
        add(new RecordNode(this, r, count));
      }
      if (TopAccessLevelNode.refreshCount != 0) {
        break;
      }
    }
  }

  @Override
  public String toString() {
    boolean refreshed = TopAccessLevelNode.refreshCount != 0;
    String result =
        super.toString()
            + " "
            + contract.getAccessLevel(MarketDataType.FROZEN_TOP)
            + (refreshed
                ? " "
                : " "
                    + contract.getStatus()
                    + (this.contract.getMarketData().isDelayed() ? " delayed" : ""))
            + (contract.getMarketData().isRejected() ? " rejected" : "")
            + (contract.getMarketData().isSubscribed() ? " subscribed" : "")
            + (contract.getMarketData().isDelayedRejected() ? " delayedRejected" : "")
            + (contract.getMarketData().isSubscribedToDelayed() ? " delayedSubscribed" : "")
            + (contract.getMarketData().getFrozenRejectType()
                    != RecObservable.FrozenRejectType.NOT_REJECTED
                ? " " + contract.getMarketData().getFrozenRejectType()
                : "")
            + (contract.getMarketData().isSubscribed(MarketDataType.FROZEN_TOP) ? " frozenSubscribed" : "")
            + (contract.getMarketData().isConfirmed(MarketDataType.FROZEN_TOP)
                ? " frozenConfirmed"
                : "");

    if (AppFlags.flag) {
      ++TopAccessLevelNode.refreshCount;
    }

    return result;
  }
}
