/*
 * Group node that rebuilds its children from the subscription manager's snapshot list, adding one
 * SnapshotEntryNode per contract, and labels itself with the current child count.
 */
package feature.diagnostics.snapshot;

import feature.diagnostics.GroupNode;

import javax.swing.tree.TreeNode;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.ContractList;

public class SnapshotListNode extends GroupNode {

  SnapshotListNode(TreeNode parent) {
    super(parent);
  }

  void loadSnapshots() {
    // Old entries are cleared first so repeated loads do not stack duplicates; an empty snapshot
    // list leaves no children and the label reads Snapshots:0.
    clear();
    ContractList contractList =
        AppContext.getInstance().getSubscriptionManager().getSnapshots();
    int loop = 0;
    while (loop < contractList.size()) {
      Contract2 contract = contractList.get(loop);
      SnapshotEntryNode entryNode = new SnapshotEntryNode(this, contract);
      add(entryNode);
      loop++;
      if (flag) {
        break;
      }
    }
  }

  @Override
  public String toString() {
    return "Snapshots:" + getChildCount();
  }

  public static boolean flag = false;
}
