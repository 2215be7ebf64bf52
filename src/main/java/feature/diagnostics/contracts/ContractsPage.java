/*
 * Lists every contract from the subscription manager as a UsageNode under one root. refresh
 * rebuilds the list from scratch, sorts it with the root's sort and then reloads the tree model.
 */
package feature.diagnostics.contracts;

import feature.diagnostics.GroupNode;
import feature.diagnostics.TreePanel;
import feature.diagnostics.UsageNode;

import javax.swing.tree.DefaultTreeModel;

import jclient.AppContext;

import trader.common.ContractList;

/**
 * Diagnostics page listing every contract the session holds, by symbol, with when it was last
 * used.
 */
public class ContractsPage extends TreePanel {
  private GroupNode root = new GroupNode(null) {
    @Override
    public String toString() {
      return "Contracts:" + getChildCount();
    }
  };
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public ContractsPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    root.clear();
    ContractList contracts = AppContext.getInstance().getSubscriptionManager().getAllContracts(false);
    for (int loop = 0; loop < contracts.size(); ++loop) {
      // The empty braces make an anonymous subclass of UsageNode for each contract.
      root.add(new UsageNode(root, contracts.get(loop)) {});
    }

    // Sorting after the loop orders the complete set once, rather than once per added node.
    root.sort();
    treeModel.reload();
  }
}
