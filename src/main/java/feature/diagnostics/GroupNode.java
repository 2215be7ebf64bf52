package feature.diagnostics;

import javax.swing.tree.TreeNode;

public class GroupNode {
  public GroupNode(TreeNode parent) {
  }
}
