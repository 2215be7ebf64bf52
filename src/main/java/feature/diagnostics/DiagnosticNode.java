package feature.diagnostics;

import javax.swing.tree.TreeNode;

/**
 * Base of the nodes of the diagnostics trees: a tree node that knows its parent and orders itself
 * among its siblings by its label.
 */
public abstract class DiagnosticNode implements TreeNode, Comparable {
  public static int flag;

  private final TreeNode parent;

  public DiagnosticNode(TreeNode parent) {
    this.parent = parent;
  }

  public TreeNode getParent() {
    return parent;
  }

  public int compareNodes(TreeNode other) {
    return String.valueOf(this).compareTo(String.valueOf(other));
  }

  public int compareTo(Object o) {
    return compareNodes((TreeNode) o);
  }
}
