package feature.diagnostics;

import javax.swing.tree.TreeNode;

/**
 * Container node that groups other nodes under a label of its own.
 */
public abstract class GroupNode extends ContainerNode {
  public GroupNode(TreeNode parent) {
    super(parent);
  }
}
