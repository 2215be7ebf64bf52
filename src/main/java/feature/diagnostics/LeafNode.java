/*
 * Childless node of a diagnostics tree: it answers every TreeNode child query as empty, so a tree
 * draws it as a leaf, and subclasses give only parent and label.
 */
package feature.diagnostics;

import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

/**
 * Node of a diagnostics tree that holds no children.
 */
public abstract class LeafNode extends DiagnosticNode {
  public LeafNode(TreeNode treeParent) {
    super(treeParent);
  }

  /**
   * No index is valid here, so any request throws instead of returning null.
   */
  public TreeNode getChildAt(int index) {
    throw new ArrayIndexOutOfBoundsException("node has no children");
  }

  public int getChildCount() {
    return 0;
  }

  public int getIndex(TreeNode node) {
    return -1;
  }

  public boolean getAllowsChildren() {
    return false;
  }

  public boolean isLeaf() {
    return true;
  }

  public Enumeration children() {
    return Collections.emptyEnumeration();
  }
}
