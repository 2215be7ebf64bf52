package feature.diagnostics;

import javax.swing.tree.TreeNode;

/**
 * Leaf entry of a diagnostics tree; subclasses give the label.
 */
public abstract class BaseEntry extends LeafNode {
  public BaseEntry(TreeNode parent) {
    super(parent);
  }
}
