/*
 * Lists the subscription manager's contracts whose olympiad type is not NONE, one leaf per
 * contract labelled with its description and type. refresh clears the root, sorts the contract
 * list, filters it, adds the leaves and then reloads the model.
 */
package feature.diagnostics.olympiad;

import feature.diagnostics.BaseEntry;
import feature.diagnostics.GroupNode;
import feature.diagnostics.TreePanel;

import javax.swing.tree.DefaultTreeModel;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.ContractList;
import trader.olympiad.OlympiadType;

/**
 * Diagnostics page listing, sorted, the session's contracts that are part of a trading
 * competition, each with its competition type.
 */
public class OlympiadPage extends TreePanel {
  private GroupNode root = new GroupNode(null) {
    @Override
    public String toString() {
      return "Olympiad contracts:" + getChildCount();
    }
  };
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public OlympiadPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    root.clear();
    ContractList contracts = AppContext.getInstance().getSubscriptionManager().getAllContracts(false);
    // Sorting before the loop adds the leaves in sorted order, so the root needs no sort of its
    // own.
    contracts.sort();
    for (int loop = 0; loop < contracts.size(); ++loop) {
      final Contract2 contract = contracts.get(loop);
      // Contracts of type NONE are skipped, so the root's count shows only competition contracts.
      if (contract.getOlympiadInfo().getType() == OlympiadType.NONE) {
        continue;
      }

      root.add(new BaseEntry(root) {
        @Override
        public String toString() {
          // The label reads the type again each time it is drawn, so it reflects the contract's
          // current info.
          return contract.getDescription(true) + " " + contract.getOlympiadInfo().getType();
        }
      });
    }

    // reload tells the JTree that the whole structure changed. Without it, the view keeps the old
    // nodes.
    treeModel.reload();
  }
}
