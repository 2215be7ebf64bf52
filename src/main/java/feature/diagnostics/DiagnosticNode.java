package feature.diagnostics;

import javax.swing.tree.TreeNode;

public class DiagnosticNode {
  public static int flag;
  public DiagnosticNode(TreeNode parent) {
  }
}
