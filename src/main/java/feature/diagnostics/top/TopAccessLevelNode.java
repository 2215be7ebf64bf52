/*
 * Root group for listener diagnostics: refresh rebuilds one SubscriptionNode per contract from the
 * subscription manager's sorted contract list, and each of those lists its record listeners.
 */
package feature.diagnostics.top;

import feature.diagnostics.GroupNode;

import javax.swing.tree.TreeNode;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.ContractList;

public class TopAccessLevelNode extends GroupNode {
  TopAccessLevelNode(TreeNode parent) {
    super(parent);
  }

  public void refresh() {
    // The child list is cleared directly before rebuilding, so a second refresh replaces rather
    // than appends.
    children.clear();
    ContractList subscriptions =
        AppContext.getInstance().getSubscriptionManager().getAllContracts(false);
    subscriptions.sort();
    int loop = 0;

    while (loop < subscriptions.size()) {
      Contract2 cinfo = subscriptions.get(loop);
      children.add(new SubscriptionNode(this, this, cinfo));

      ++loop;
      if (refreshCount != 0) {
        break;
      }
    }
  }

  @Override
  public String toString() {
    return "Top Access Level Listeners";
  }

  public static int refreshCount = 0;
}
