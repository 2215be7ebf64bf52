/*
 * Leaf tree node that labels one snapshot contract with its symbol, security type, exchange and
 * the last update time of its market data, all read again each time toString runs.
 */
package feature.diagnostics.snapshot;

import feature.diagnostics.LeafNode;

import javax.swing.tree.TreeNode;

import jclient.Contract2;

import obtator.jutils.AppFlags;

public class SnapshotEntryNode extends LeafNode {
  /**
   * Set once by the constructor; its fields and market data are read on every label build.
   */
  private Contract2 account;

  SnapshotEntryNode(TreeNode parent, Contract2 account) {
    super(parent);
    this.account = account;
  }

  @Override
  public String toString() {
    boolean listFlag = SnapshotListNode.flag;
    String result =
        account.getSymbol()
            + " "
            + account.getSecType()
            + " on "
            + account.getExchange()
            + " at "
            + account.getMarketData().getLastUpdateTime();
    if (listFlag) {
      AppFlags.flag = !AppFlags.flag;
    }
    return result;
  }
}
