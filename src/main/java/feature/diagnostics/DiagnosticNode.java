package feature.diagnostics;

import javax.swing.tree.TreeNode;

public class DiagnosticNode {
  public DiagnosticNode(TreeNode parent) {
  }
}
