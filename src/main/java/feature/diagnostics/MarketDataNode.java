/*
 * Tree node for one contract of a market data group, labelled with the contract's subscription
 * state for the group's type. Its children are one RecordNode per market record with that record's
 * count, taken once when the node is built, while the label reads the current flags each time it
 * is drawn.
 */
package feature.diagnostics;

import java.util.List;

import javax.swing.tree.TreeNode;

import jccp.MarketDataType;

import jclient.Contract2;
import jclient.MarketData;
import jclient.MarketRecord;

/**
 * Node for one contract of a market data group, listing its records with their counts.
 */
public class MarketDataNode extends ContractNode {
  private final MarketDataType type;

  public MarketDataNode(TreeNode treeParent, Contract2 subscription, MarketDataType type) {
    super(treeParent, subscription);
    this.type = type;
    initialize();
  }

  private void initialize() {
    MarketData marketData = contract.getMarketData();
    Object records = marketData.getRecords();
    // Records not held as a List leave the node without children.
    if (!(records instanceof List)) {
      return;
    }

    for (MarketRecord record : (List<MarketRecord>) records) {
      add(new RecordNode(this, record, marketData.getRecordCount(record).intValue()));
    }
  }

  @Override
  public String toString() {
    MarketData marketData = contract.getMarketData();
    // Without a type, as the all-subscriptions group builds it, only the overall subscribed flag
    // is shown.
    if (this.type == null) {
      return super.toString() + (marketData.isSubscribed() ? " subscribed" : "");
    }

    if (this.type == MarketDataType.DEEP) {
      return super.toString() + " DEEP subscribed";
    }

    if (this.type == MarketDataType.CONSOLIDATED_TOP) {
      return super.toString() + " CONSOLIDATED_TOP subscribed";
    }

    return super.toString()
        + " "
        + this.type
        + (marketData.isSubscribed(this.type) ? " subscribed" : "")
        + (marketData.isConfirmed(this.type) ? " confirmed" : "");
  }
}
