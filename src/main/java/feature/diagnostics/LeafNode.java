package feature.diagnostics;

import javax.swing.tree.TreeNode;

public class LeafNode {
  public LeafNode(TreeNode treeParent) {
  }
}
