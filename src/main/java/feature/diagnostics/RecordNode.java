package feature.diagnostics;

import javax.swing.tree.TreeNode;

import jclient.MarketRecord;

/**
 * Leaf showing one market data record of a contract and how many of it the market data holds.
 */
public class RecordNode extends LeafNode {
  private final MarketRecord record;
  private final int count;

  public RecordNode(TreeNode parent, MarketRecord record, int count) {
    super(parent);
    this.record = record;
    this.count = count;
  }

  @Override
  public String toString() {
    return record + " count=" + count;
  }
}
