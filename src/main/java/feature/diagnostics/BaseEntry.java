package feature.diagnostics;

import javax.swing.tree.TreeNode;

public class BaseEntry {
  public BaseEntry(TreeNode parent) {
  }
}
