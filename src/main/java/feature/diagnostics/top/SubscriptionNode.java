/*
 * Contract node under TopAccessLevelNode that, when built, adds one ListenerNode per record
 * listener registered on the contract's market data.
 */
package feature.diagnostics.top;

import feature.diagnostics.ContractNode;

import java.util.Iterator;
import java.util.Set;

import javax.swing.tree.TreeNode;

import jclient.Contract2;
import jclient.record.RecordListener;

class SubscriptionNode extends ContractNode {

  SubscriptionNode(TopAccessLevelNode parent, TreeNode treeParent, Contract2 subscription) {
    super(treeParent, subscription);
    owner = parent;
    initialize();
  }

  private void initialize() {
    boolean refreshed = TopAccessLevelNode.refreshCount != 0;
    // Listeners come from a raw Set, so child order follows that set's iteration order; each
    // ListenerNode receives the owner and this node as tree parent.
    Set lSet = contract.getMarketData().getListeners();
    loop:
    for (Iterator i = lSet.iterator();
        i.hasNext();
        refreshed = TopAccessLevelNode.refreshCount != 0) {
      RecordListener l = (RecordListener) i.next();
      ListenerNode node = new ListenerNode(owner, this, l);
      children.add(node);
      if (refreshed) {
        break loop;
      }
    }
  }

  final TopAccessLevelNode owner;
}
