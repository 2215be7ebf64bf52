/*
 * Leaf node naming one record listener by its runtime class name; it keeps the owning
 * TopAccessLevelNode apart from its tree parent, which SubscriptionNode passes as itself.
 */
package feature.diagnostics.top;

import feature.diagnostics.LeafNode;

import javax.swing.tree.TreeNode;

import jclient.record.RecordListener;

class ListenerNode extends LeafNode {

  ListenerNode(TopAccessLevelNode parent, TreeNode treeParent, RecordListener listener) {
    super(treeParent);
    this.owner = parent;
    this.listener = listener;
  }

  @Override
  public String toString() {
    return "class=" + listener.getClass().getName();
  }

  private RecordListener listener;
  final TopAccessLevelNode owner;
}
