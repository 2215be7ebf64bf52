package feature.configure.plugins.generic;

import javax.swing.event.ChangeEvent;
import javax.swing.tree.TreeNode;

/**
 * A change below a configuration node: the node it happened on (the source), the child that was
 * inserted or removed, the kind (1001 inserted, 1002 removed, 1003 structure changed) and the
 * child's index.
 */
public class TreeChangeEvent extends ChangeEvent {
   private final TreeNode child;
   private final int type;
   private final int index;

   public TreeChangeEvent(TreeNode parent, TreeNode child, int type, int index) {
      super(parent);
      this.child = child;
      this.type = type;
      this.index = index;
   }

   public TreeNode getParent() {
      return (TreeNode)getSource();
   }

   public TreeNode getChild() {
      return child;
   }

   public int getType() {
      return type;
   }

   public int getIndex() {
      return index;
   }
}
