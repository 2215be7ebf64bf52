/*
 * Tree node for one contract in the top market data view: at construction it adds a RecordNode,
 * with its count, for each market data record that FeedEvent does not class as frozen, the
 * counterpart of FrozenTopRecordNode. Its label starts with the contract's own text and TOP access
 * level, then appends one word per market data state that holds, such as subscribed, delayed or
 * frozenAvailable. It ends with the FROZEN_TOP subscription and confirmation flags.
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

public class TopRecordNode extends ContractNode {
  public TopRecordNode(TreeNode treeParent, Contract2 subscription) {
    super(treeParent, subscription);
    initialize();
  }

  private void initialize() {
    MarketData marketData = contract.getMarketData();
    for (MarketRecord r : (List<MarketRecord>) marketData.getRecords()) {
      if (!FeedEvent.isFrozenRecord(r)) {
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
            + contract.getAccessLevel(MarketDataType.TOP)
            + (refreshed
                ? " "
                : " "
                    + contract.getStatus()
                    + (contract.getMarketData().isRejected() ? " rejected" : ""))
            + (contract.getMarketData().isSubscribed() ? " subscribed" : "")
            + (contract.getMarketData().isDelayed() ? " delayed" : "")
            + (contract.getMarketData().isDelayedRejected() ? " delayedRejected" : "")
            + (contract.getMarketData().isSubscribedToDelayed() ? " delayedSubscribed" : "")
            + (contract.getMarketData().isFrozen() ? " frozen" : "")
            + (contract.getMarketData().isFrozenTop() ? " frozenAvailable" : "");

    // The reject type is otherwise appended only when it is not NOT_REJECTED; the inner null check
    // keeps a null type from being concatenated as the word null.
    if (refreshed
        || contract.getMarketData().getFrozenRejectType()
            != RecObservable.FrozenRejectType.NOT_REJECTED) {
      result +=
          (contract.getMarketData().getFrozenRejectType() != null)
              ? " " + contract.getMarketData().getFrozenRejectType()
              : "";
    }

    // Example: with FROZEN_TOP confirmed but not subscribed, only " frozenConfirmed" is added
    // here.
    result +=
        (contract.getMarketData().isSubscribed(MarketDataType.FROZEN_TOP) ? " frozenSubscribed" : "")
            + (contract.getMarketData().isConfirmed(MarketDataType.FROZEN_TOP)
                ? " frozenConfirmed"
                : "");

    if (refreshed) {
      AppFlags.flag = !AppFlags.flag;
    }

    return result;
  }
}
